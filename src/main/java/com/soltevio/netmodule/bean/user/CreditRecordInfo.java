/*
 * Response type for the credit score page. PayloadBean groups five sections: a header block with
 * the score and an increase prompt, and a help entry with a TargetBean tap destination. The other
 * three are lists for the score history, privileges and ways to raise the score. The section
 * classes are nested in CreditRecordInfo itself rather than inside PayloadBean, so they are
 * referenced as CreditRecordInfo.CreditInfoDataBean and so on. Every field starts null, or 0 for
 * the score, until set.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.route.TargetBean;

import java.util.List;

/**
 * 信用分信息
 */
public class CreditRecordInfo extends ResponseDataBean<CreditRecordInfo.PayloadBean> {

    /**
     * Each section field stays null if never set, so callers need to handle null as well as an
     * empty list.
     */
    public static class PayloadBean {

        private CreditInfoDataBean creditInfoData;
        private HelpInfoDataBean helpInfoData;
        private List<CreditFootprintDataBean> creditFootprintData; //信用足迹
        private List<CreditPrivilegeDataBean> creditPrivilegeData; //信用特权
        private List<CreditIncreaseDataBean> creditIncreaseData; //提升信用分的方式

        public CreditInfoDataBean getCreditInfoData() {
            return creditInfoData;
        }

        public void setCreditInfoData(CreditInfoDataBean creditInfoData) {
            this.creditInfoData = creditInfoData;
        }

        public HelpInfoDataBean getHelpInfoData() {
            return helpInfoData;
        }

        public void setHelpInfoData(HelpInfoDataBean helpInfoData) {
            this.helpInfoData = helpInfoData;
        }

        public List<CreditFootprintDataBean> getCreditFootprintData() {
            return creditFootprintData;
        }

        public void setCreditFootprintData(List<CreditFootprintDataBean> creditFootprintData) {
            this.creditFootprintData = creditFootprintData;
        }

        public List<CreditPrivilegeDataBean> getCreditPrivilegeData() {
            return creditPrivilegeData;
        }

        public void setCreditPrivilegeData(List<CreditPrivilegeDataBean> creditPrivilegeData) {
            this.creditPrivilegeData = creditPrivilegeData;
        }

        public List<CreditIncreaseDataBean> getCreditIncreaseData() {
            return creditIncreaseData;
        }

        public void setCreditIncreaseData(List<CreditIncreaseDataBean> creditIncreaseData) {
            this.creditIncreaseData = creditIncreaseData;
        }
    }

    /**
     * Header block: the title, the score, and the text and button label for the score-raising
     * prompt.
     */
    public static class CreditInfoDataBean {

        private String title;
        /**
         * A primitive int, so an unset score reads 0 and cannot be told apart from a real score of
         * 0.
         */
        private int score; //信用分
        private String creditIncreaseTitle;
        private String creditIncreaseButtonText;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getCreditIncreaseTitle() {
            return creditIncreaseTitle;
        }

        public void setCreditIncreaseTitle(String creditIncreaseTitle) {
            this.creditIncreaseTitle = creditIncreaseTitle;
        }

        public String getCreditIncreaseButtonText() {
            return creditIncreaseButtonText;
        }

        public void setCreditIncreaseButtonText(String creditIncreaseButtonText) {
            this.creditIncreaseButtonText = creditIncreaseButtonText;
        }
    }

    public static class HelpInfoDataBean {

        private String title;
        /**
         * Null until set; it holds where tapping the help entry leads.
         */
        private TargetBean target;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public TargetBean getTarget() {
            return target;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }
    }

    /**
     * One history row: a title, a time string kept as given, and the signed change.
     */
    public static class CreditFootprintDataBean {

        private String title;
        private String time;
        /**
         * Display text with its sign, such as "+5" or "-10". It is not a number, so any total must
         * parse it first.
         */
        private String content; //分值变化，带 +/- 号

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One privilege tile, made of an icon string, a title and a description.
     */
    public static class CreditPrivilegeDataBean {

        private String icon;
        private String title;
        private String content;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One way to raise the score, as a title and explanatory text. It has no TargetBean, unlike
     * the help entry, so these rows carry no tap destination of their own.
     */
    public static class CreditIncreaseDataBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
