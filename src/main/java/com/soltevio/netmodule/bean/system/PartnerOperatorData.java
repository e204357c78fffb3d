/*
 * Response type for charging-pile partner operators. The operator list is nested one level down
 * inside PayloadEntity rather than being the payload itself.
 */
package com.soltevio.netmodule.bean.system;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 充电桩合作运营商
 */
public class PartnerOperatorData extends ResponseDataBean<PartnerOperatorData.PayloadEntity> {

    public static class PayloadEntity {

        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {

            private String id;
            private String name;
            /**
             * Not set by any code here. A primitive boolean defaults to false, so every operator
             * starts unchecked until setChecked is called.
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
