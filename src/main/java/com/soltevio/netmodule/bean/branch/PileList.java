/*
 * Models a response whose payload is a single page of pile entries rather than a list. PayloadBean
 * holds the current page, the page count and that page's entries. Each ListBean entry describes
 * one pile with identifiers, several status Strings, a billing template id and an optional
 * ChargingBillingInfoBean. That billing object holds summary values as Strings, a list of
 * time-slot templates and a list of Double prices. All classes are static nested holders whose
 * accessors return fields as set, with no paging logic or validation.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * Unlike CardVehicleList, the payload type is one PayloadBean rather than a list, so paging data
 * travels alongside the entries.
 */
public class PileList extends ResponseDataBean<PileList.PayloadBean> {



    public static class PayloadBean {

        /**
         * totalPages : 1
         * list : [{"sedevId":"XXXXX","pictureUrl":"XXXXX","status":"XXXXX","anchorName":"三菱","pileNum":"MITSUBRISHI_11812-019-101","pileStandard":"CUSTOM"},{"sedevId":"XXXXX","pictureUrl":"XXXXX","status":"XXXXX","anchorName":"三菱","pileNum":"MITSUBRISHI_11812-019-022","pileStandard":"CUSTOM"}]
         * currentPage : 1
         */

        private Integer currentPage;
        /**
         * currentPage and totalPages are Integer and can be null, so unbox them only after a null
         * check. Nothing here checks that currentPage lies between 1 and totalPages; with both at
         * 1 the page held is also the last.
         */
        private Integer totalPages;
        /**
         * Entries for this page only. Null and empty are distinct, and the getter normalizes
         * neither.
         */
        private List<ListBean> list;

        public Integer getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(Integer currentPage) {
            this.currentPage = currentPage;
        }

        public Integer getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(Integer totalPages) {
            this.totalPages = totalPages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One pile. status, deviceStatus and operationStatus are three independent Strings, and
         * none is derived from another, so code deciding availability must say which one it reads.
         */
        public static class ListBean {


            /**
             * sedevId : XXXXX
             * pictureUrl : XXXXX
             * status : XXXXX
             * anchorName : 三菱
             * pileNum : MITSUBRISHI_11812-019-101
             * pileStandard : CUSTOM
             */

            private String sedevId;




            private String pictureUrl;

            private String status;

            private String anchorName;

            private String pileNum;

            private String pileStandard;

            /**
             * Power is a String, so sorting or filtering by it needs parsing first.
             */
            private String pilePower;

            private String deviceStatus;

            private String operationStatus;

            /**
             * billingTemplateId and chargingBillingInfo are set independently, so a non-null id
             * does not mean the billing object is present.
             */
            private String billingTemplateId;
            private ChargingBillingInfoBean chargingBillingInfo;


            public String getOperationStatus() {
                return operationStatus;
            }

            public void setOperationStatus(String operationStatus) {
                this.operationStatus = operationStatus;
            }

            public String getDeviceStatus() {
                return deviceStatus;
            }

            public void setDeviceStatus(String deviceStatus) {
                this.deviceStatus = deviceStatus;
            }



            public String getAnchorName() {
                return anchorName;
            }

            public void setAnchorName(String anchorName) {
                this.anchorName = anchorName;
            }

            public String getPileNum() {
                return pileNum;
            }

            public void setPileNum(String pileNum) {
                this.pileNum = pileNum;
            }

            public String getPileStandard() {
                return pileStandard;
            }

            public void setPileStandard(String pileStandard) {
                this.pileStandard = pileStandard;
            }

            public String getPilePower() {
                return pilePower;
            }

            public void setPilePower(String pilePower) {
                this.pilePower = pilePower;
            }

            public String getBillingTemplateId() {
                return billingTemplateId;
            }

            public void setBillingTemplateId(String billingTemplateId) {
                this.billingTemplateId = billingTemplateId;
            }

            public String getSedevId() {
                return sedevId;
            }

            public void setSedevId(String sedevId) {
                this.sedevId = sedevId;
            }

            public ChargingBillingInfoBean getChargingBillingInfo() {
                return chargingBillingInfo;
            }

            public void setChargingBillingInfo(ChargingBillingInfoBean chargingBillingInfo) {
                this.chargingBillingInfo = chargingBillingInfo;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Billing summary for a pile. Amounts, bounds and interval values are Strings, so
             * comparing max with min needs parsing. Compared as strings, "10".compareTo("9") is
             * negative, so "10" would sort before "9".
             */
            public static class ChargingBillingInfoBean {

                /**
                 * billingType :
                 * servMoney :
                 * defaultMoney :
                 * max :
                 * min :
                 * monetTempInterval :1小时
                 * monetTempIntervalMin :
                 * monetTempIntervalMax :
                 * chargingBillingTemplates : [{"startTime":"","endTime":"","price":"","realPrice":"","doubleRealPrice":""}]
                 * priceDoubles : [0,0,0,0,0,0,0,0]
                 */


                private String billingType;
                private String servMoney;
                private String defaultMoney;
                private String max;
                private String min;
                private String monetTempInterval;
                private String monetTempIntervalMin;
                private String monetTempIntervalMax;
                /**
                 * Time-slot rows, each with its own start, end and prices.
                 */
                private List<ChargingBillingTemplatesBean> chargingBillingTemplates;
                /**
                 * Boxed Doubles, so elements can be null. No code here ties this list to
                 * chargingBillingTemplates, so its length need not match the number of templates.
                 */
                private List<Double> priceDoubles;

                public String getBillingType() {
                    return billingType;
                }

                public void setBillingType(String billingType) {
                    this.billingType = billingType;
                }

                public String getServMoney() {
                    return servMoney;
                }

                public void setServMoney(String servMoney) {
                    this.servMoney = servMoney;
                }

                public String getDefaultMoney() {
                    return defaultMoney;
                }

                public void setDefaultMoney(String defaultMoney) {
                    this.defaultMoney = defaultMoney;
                }

                public String getMax() {
                    return max;
                }

                public void setMax(String max) {
                    this.max = max;
                }

                public String getMin() {
                    return min;
                }

                public void setMin(String min) {
                    this.min = min;
                }

                public String getMonetTempInterval() {
                    return monetTempInterval;
                }

                public void setMonetTempInterval(String monetTempInterval) {
                    this.monetTempInterval = monetTempInterval;
                }

                public String getMonetTempIntervalMin() {
                    return monetTempIntervalMin;
                }

                public void setMonetTempIntervalMin(String monetTempIntervalMin) {
                    this.monetTempIntervalMin = monetTempIntervalMin;
                }

                public String getMonetTempIntervalMax() {
                    return monetTempIntervalMax;
                }

                public void setMonetTempIntervalMax(String monetTempIntervalMax) {
                    this.monetTempIntervalMax = monetTempIntervalMax;
                }

                public List<ChargingBillingTemplatesBean> getChargingBillingTemplates() {
                    return chargingBillingTemplates;
                }

                public void setChargingBillingTemplates(List<ChargingBillingTemplatesBean> chargingBillingTemplates) {
                    this.chargingBillingTemplates = chargingBillingTemplates;
                }

                public List<Double> getPriceDoubles() {
                    return priceDoubles;
                }

                public void setPriceDoubles(List<Double> priceDoubles) {
                    this.priceDoubles = priceDoubles;
                }

                /**
                 * One time slot. startTime and endTime are Strings with no format check. price and
                 * realPrice are Strings, while doubleRealPrice is a primitive double that reads
                 * 0.0 until set and is not derived from realPrice here.
                 */
                public static class ChargingBillingTemplatesBean {
                    /**
                     * startTime :
                     * endTime :
                     * price :
                     * realPrice :
                     * doubleRealPrice :
                     */

                    private String startTime;
                    private String endTime;
                    private String price;
                    private String realPrice;
                    private  double  doubleRealPrice;

                    public String getStartTime() {
                        return startTime;
                    }

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getRealPrice() {
                        return realPrice;
                    }

                    public void setRealPrice(String realPrice) {
                        this.realPrice = realPrice;
                    }

                    public double getDoubleRealPrice() {
                        return doubleRealPrice;
                    }

                    public void setDoubleRealPrice(double doubleRealPrice) {
                        this.doubleRealPrice = doubleRealPrice;
                    }
                }
            }
        }
    }
}
