/*
 * Dispatch fee rules; each payload item holds one line of text.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 网点调度费规则，每项一条说明文字
 */
public class DispatchRuleBean extends ResponseDataBean<List<DispatchRuleBean.PayloadEntity>> {

    /**
     * One rule, whose only field is its text.
     */
    public static class PayloadEntity implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
