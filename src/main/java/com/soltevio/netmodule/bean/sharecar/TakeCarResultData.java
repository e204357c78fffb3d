/*
 * Carries the result of a match attempt. The payload nests a full MatchPassengerData record and
 * adds match times, a toast string, and start and end coordinate lists. The nested record is null
 * until set, so callers should read its fields only after checking it.
 */
package com.soltevio.netmodule.bean.sharecar;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

public class TakeCarResultData extends ResponseDataBean<TakeCarResultData.PayloadBean> {

    //匹配状态下，顺路搭乘结果
    public static class PayloadBean {

        /**
         * matchPassengerVO : {}
         * matchTime : 0
         * matchTimeOut : 0
         * matchToast : string
         * startPos : [{}]
         * endPos : [{}]
         */

        private MatchPassengerData matchPassengerVO;
        /**
         * Two long values, both 0 when never set; this class does not compare them or decide
         * whether a match has timed out.
         */
        private long matchTime;
        private long matchTimeOut;
        private String matchToast;
        /**
         * These coordinates are held apart from the ones inside matchPassengerVO, and nothing
         * keeps the two sets equal.
         */
        private List<Double> startPos;
        private List<Double> endPos;

        public MatchPassengerData getMatchPassengerVO() {
            return matchPassengerVO;
        }

        public void setMatchPassengerVO(MatchPassengerData matchPassengerVO) {
            this.matchPassengerVO = matchPassengerVO;
        }

        public long getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(long matchTime) {
            this.matchTime = matchTime;
        }

        public long getMatchTimeOut() {
            return matchTimeOut;
        }

        public void setMatchTimeOut(long matchTimeOut) {
            this.matchTimeOut = matchTimeOut;
        }

        public String getMatchToast() {
            return matchToast;
        }

        public void setMatchToast(String matchToast) {
            this.matchToast = matchToast;
        }

        public List<Double> getStartPos() {
            return startPos;
        }

        public void setStartPos(List<Double> startPos) {
            this.startPos = startPos;
        }

        public List<Double> getEndPos() {
            return endPos;
        }

        public void setEndPos(List<Double> endPos) {
            this.endPos = endPos;
        }
    }
}
