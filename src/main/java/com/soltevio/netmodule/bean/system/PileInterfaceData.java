/*
 * Response type for charging-pile connector types; the payload only wraps a list of PileInterface
 * items under its list field.
 */
package com.soltevio.netmodule.bean.system;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 充电桩接口类型
 */
public class PileInterfaceData extends ResponseDataBean<PileInterfaceData.PayloadBean> {

    public static class PayloadBean {

        private List<PileInterface> list;

        public List<PileInterface> getList() {
            return list;
        }

        public void setList(List<PileInterface> list) {
            this.list = list;
        }
    }
}
