/*
 * Response type for the home-page user guide hint. The payload pairs a guide image with a
 * TargetBean that describes where a tap should lead.
 */
package com.soltevio.netmodule.bean.system;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.route.TargetBean;

/**
 * 首页用户引导提示
 */
public class UserGuideHintData extends ResponseDataBean<UserGuideHintData.PayLoad> {

    public static class PayLoad {

        private String icon; //引导图
        /**
         * Null until set, so callers need to check it before reading the tap destination.
         */
        private TargetBean target; //点击跳转

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public TargetBean getTarget() {
            return target;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }
    }
}
