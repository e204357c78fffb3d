/*
 * Models the response data for a vehicle-detail request in the rental-and-sale flow as a tree of
 * plain holders, passed to ResponseDataBean as its payload type. One PayloadBean holds the
 * listing's own values plus a VehicleDetailBean, a DistributorBean, lists of images and colours,
 * finance products and finance plans, each in its own nested static class. The holders only store
 * values: setters assign, getters hand back the same reference, and no method validates, copies or
 * computes anything. Field names match the keys in the sample comments, odd spellings such as
 * downPaymentRatioChage included, so keep the two in step when editing. Each toString calls the
 * toString of nested holders and lists, so logging one PayloadBean prints the whole tree.
 */
package com.soltevio.netmodule.bean.rentalandsale;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 车辆详情
 */
public class RentalAndSaleVehicleDetailData extends ResponseDataBean<RentalAndSaleVehicleDetailData.PayloadBean> {

    /**
     * Root of the payload tree. Primitive fields read 0 and reference fields read null until set,
     * so a caller has to null-check vehicleDetail, distributor and every list before walking into
     * them.
     */
    public static class PayloadBean {
        /**
         * Prints all eleven fields in a fixed order. String concatenation turns a null field into
         * the text null instead of throwing. Lists print through List.toString, which calls each
         * element's own override, so the output grows with every finance product and plan entry.
         */
        @Override
        public String toString() {
            return "PayloadBean{" +
                    "servicePhone='" + servicePhone + '\'' +
                    ", vehicleId=" + vehicleId +
                    ", id=" + id +
                    ", vehicleDetail=" + vehicleDetail +
                    ", distributor=" + distributor +
                    ", stock=" + stock +
                    ", reservationNumber=" + reservationNumber +
                    ", financeProductList=" + financeProductList +
                    ", images=" + images +
                    ", colors=" + colors +
                    ", financePlan=" + financePlan +
                    '}';
        }

        /**
         * 转车相关配置信息
         */
        public static class FinancePlanBean {

            /**
             * vehicleSaleId : 1000434454
             * downPaymentRatioChage : 0
             * downPaymentRatio : [90,80,70,60,50,40,30,20,10,0]
             * downPaymentPrice : 99140
             * stagingMonth : 24
             * purchaseCostRate : 2.2
             * serviceFee : 499
             * returnServiceFee : 999
             * salePrice : 330000
             * firstYearInsurance : 1000
             * securityDeposit : 100000
             * installationFee : 1000
             * annualSupply : [{"month":24,"monthlySupply":"720","tip":"* 车辆保险期限最长为两年，首年保险为必选产品，第二年及以后为可选产品","title":"第二年保险"},{"month":36,"monthlySupply":"2600","tip":"* 车损险为必选产品","title":"车损险"},{"month":36,"monthlySupply":"2600","tip":"* 车损险为必选产品","title":"车损险"},{"month":36,"monthlySupply":"2600","tip":"* 车损险为必选产品","title":"车损险"}]
             */

            private String tailDes;
            /**
             * Every amount, rate and count in a plan is kept as a String, even where the sample
             * shows a number such as salePrice 330000. Any arithmetic needs a parse first, and a
             * null or blank value makes that parse throw, so callers guard before converting.
             */
            private String vehicleSaleId;
            /**
             * The sample gives 0 here, but it is held as text like its neighbours, so a check
             * against zero has to compare strings or parse first.
             */
            private String downPaymentRatioChage;
            private String downPaymentPrice;
            private String stagingMonth;
            /**
             * The sample value 2.2 is fractional, so Integer.parseInt would throw
             * NumberFormatException on it, while a decimal parse such as new
             * BigDecimal(getPurchaseCostRate()) accepts it.
             */
            private String purchaseCostRate;
            private String serviceFee;
            private String returnServiceFee;
            private String salePrice;
            private String firstYearInsurance;
            private String securityDeposit;
            private String installationFee;
            /**
             * Each entry is a priced line with its own month count, tip and title. The list keeps
             * entries in the order they were set and holds duplicates as given; the sample repeats
             * one entry three times.
             */
            private List<AnnualSupplyBean> annualSupply;
            /**
             * Unlike the other plan values this one is typed, as boxed Integers; the sample runs
             * from 90 down to 0 in steps of 10. Unboxing a null element into an int throws
             * NullPointerException.
             */
            private List<Integer> downPaymentRatio;
            private String performanceBond;
            private String tail;



            /**
             * Lists fourteen of the sixteen fields: tailDes and performanceBond are left out, so a
             * logged plan never shows them even when they are set. Text fields print inside
             * quotes, so a null one shows as 'null', which looks the same as the literal text
             * null.
             */
            @Override
            public String toString() {
                return "FinancePlanBean{" +
                        "downPaymentRatioChage='" + downPaymentRatioChage + '\'' +
                        ", downPaymentPrice='" + downPaymentPrice + '\'' +
                        ", firstYearInsurance='" + firstYearInsurance + '\'' +
                        ", installationFee='" + installationFee + '\'' +
                        ", purchaseCostRate='" + purchaseCostRate + '\'' +
                        ", returnServiceFee='" + returnServiceFee + '\'' +
                        ", salePrice='" + salePrice + '\'' +
                        ", securityDeposit='" + securityDeposit + '\'' +
                        ", serviceFee='" + serviceFee + '\'' +
                        ", stagingMonth='" + stagingMonth + '\'' +
                        ", tail='" + tail + '\'' +
                        ", vehicleSaleId='" + vehicleSaleId + '\'' +
                        ", annualSupply=" + annualSupply +
                        ", downPaymentRatio=" + downPaymentRatio +
                        '}';
            }

            public String getTailDes() {
                return tailDes;
            }

            public void setTailDes(String tailDes) {
                this.tailDes = tailDes;
            }

            public String getPerformanceBond() {
                return performanceBond;
            }

            public void setPerformanceBond(String performanceBond) {
                this.performanceBond = performanceBond;
            }

            public String getDownPaymentRatioChage() {
                return downPaymentRatioChage;
            }

            public void setDownPaymentRatioChage(String downPaymentRatioChage) {
                this.downPaymentRatioChage = downPaymentRatioChage;
            }

            public String getDownPaymentPrice() {
                return downPaymentPrice;
            }

            public void setDownPaymentPrice(String downPaymentPrice) {
                this.downPaymentPrice = downPaymentPrice;
            }

            public String getFirstYearInsurance() {
                return firstYearInsurance;
            }

            public void setFirstYearInsurance(String firstYearInsurance) {
                this.firstYearInsurance = firstYearInsurance;
            }

            public String getInstallationFee() {
                return installationFee;
            }

            public void setInstallationFee(String installationFee) {
                this.installationFee = installationFee;
            }

            public String getPurchaseCostRate() {
                return purchaseCostRate;
            }

            public void setPurchaseCostRate(String purchaseCostRate) {
                this.purchaseCostRate = purchaseCostRate;
            }

            public String getReturnServiceFee() {
                return returnServiceFee;
            }

            public void setReturnServiceFee(String returnServiceFee) {
                this.returnServiceFee = returnServiceFee;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public String getSecurityDeposit() {
                return securityDeposit;
            }

            public void setSecurityDeposit(String securityDeposit) {
                this.securityDeposit = securityDeposit;
            }

            public String getServiceFee() {
                return serviceFee;
            }

            public void setServiceFee(String serviceFee) {
                this.serviceFee = serviceFee;
            }

            /**
             * Returns the term as text, 24 in the sample. Nothing here ties it to the month values
             * inside annualSupply, which are separate ints.
             */
            public String getStagingMonth() {
                return stagingMonth;
            }

            public void setStagingMonth(String stagingMonth) {
                this.stagingMonth = stagingMonth;
            }

            public String getTail() {
                return tail;
            }

            public void setTail(String tail) {
                this.tail = tail;
            }

            /**
             * This id is a String, while PayloadBean.vehicleId is an Integer. The sample's
             * 1000434454 fits in an int, which tops out at 2147483647, but comparing the two still
             * needs a conversion on one side.
             */
            public String getVehicleSaleId() {
                return vehicleSaleId;
            }

            public void setVehicleSaleId(String vehicleSaleId) {
                this.vehicleSaleId = vehicleSaleId;
            }

            /**
             * Returns the held list itself, not a copy, so changes made through the returned list
             * show up in this plan. Returns null if the list was never set.
             */
            public List<AnnualSupplyBean> getAnnualSupply() {
                return annualSupply;
            }

            public void setAnnualSupply(List<AnnualSupplyBean> annualSupply) {
                this.annualSupply = annualSupply;
            }

            /**
             * Also the live list. A caller that sorts it for display reorders the plan's own data,
             * and every later reader sees that order.
             */
            public List<Integer> getDownPaymentRatio() {
                return downPaymentRatio;
            }

            public void setDownPaymentRatio(List<Integer> downPaymentRatio) {
                this.downPaymentRatio = downPaymentRatio;
            }

            /**
             * One add-on line in a plan, priced per month. month is an int, while monthlySupply is
             * text ('720' in the sample) and needs a parse before it can be summed or compared.
             */
            public static class AnnualSupplyBean {
                /**
                 * month : 24
                 * monthlySupply : 720
                 * tip : * 车辆保险期限最长为两年，首年保险为必选产品，第二年及以后为可选产品
                 * title : 第二年保险
                 */

                private int month;
                private String monthlySupply;
                private String tip;
                private String title;


                /**
                 * Quotes the three text fields but not month, because month is an int and cannot
                 * be null.
                 */
                @Override
                public String toString() {
                    return "AnnualSupplyBean{" +
                            "month=" + month +
                            ", monthlySupply='" + monthlySupply + '\'' +
                            ", tip='" + tip + '\'' +
                            ", title='" + title + '\'' +
                            '}';
                }

                /**
                 * Returns 0 when the value was never set, and a caller cannot tell that apart from
                 * a real 0. The sample uses 24 and 36; no range is checked.
                 */
                public int getMonth() {
                    return month;
                }

                public void setMonth(int month) {
                    this.month = month;
                }

                public String getMonthlySupply() {
                    return monthlySupply;
                }

                public void setMonthlySupply(String monthlySupply) {
                    this.monthlySupply = monthlySupply;
                }

                /**
                 * Returns the tip text as stored. The sample's leading asterisk is part of the
                 * string, so no marker is added or stripped here.
                 */
                public String getTip() {
                    return tip;
                }

                public void setTip(String tip) {
                    this.tip = tip;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }




        /**
         * Typed as a list, while the sample above FinancePlanBean shows one plan object. Callers
         * pick entries by index or search, so check for null and for an empty list before get(0).
         */
        private List<FinancePlanBean> financePlan;
        private String servicePhone;
        /**
         * A boxed Integer, unlike the primitive id below, so it can stay null. Assigning
         * getVehicleId() to an int variable then throws NullPointerException, while getId() just
         * returns 0 when unset.
         */
        private Integer vehicleId;
        private int id;
        /**
         * A single nested object that stays null until set; every getter chain through it, such as
         * getVehicleDetail().getGuidePrice(), needs a null check on the first step.
         */
        private VehicleDetailBean vehicleDetail;
        private DistributorBean distributor;
        /**
         * stock and reservationNumber are primitive ints, so a missing value and an actual zero
         * both read 0.
         */
        private int stock;
        private int reservationNumber;
        /**
         * Each element carries both a rental plan and a purchase plan; either may be null inside
         * an element even when the list itself is set.
         */
        private List<FinanceProductListBean> financeProductList;
        /**
         * The strings are stored exactly as given; nothing here checks, trims or resolves them.
         */
        private List<String> images;
        /**
         * colors : [{"color":"DDDDDD","name":"动感白"},{"color":"31373C","name":"金属灰"},{"color":"A7ACAB","name":"典雅银"},{"color":"232322","name":"幻影灰"},{"color":"36334E","name":"摩卡紫"},{"color":"EEEBE0","name":"极致白"},{"color":"772128","name":"正红色"},{"color":"707272","name":"尊贵灰"},{"color":"05428c","name":"深海蓝"}]
         */
        private List<ColorsBean> colors;

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public Integer getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(Integer vehicleId) {
            this.vehicleId = vehicleId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public VehicleDetailBean getVehicleDetail() {
            return vehicleDetail;
        }

        public void setVehicleDetail(VehicleDetailBean vehicleDetail) {
            this.vehicleDetail = vehicleDetail;
        }

        public DistributorBean getDistributor() {
            return distributor;
        }

        public void setDistributor(DistributorBean distributor) {
            this.distributor = distributor;
        }

        /**
         * Returns 0 both for an empty stock and for a stock that was never set, so a caller that
         * needs to tell these apart cannot do it from this bean alone.
         */
        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getReservationNumber() {
            return reservationNumber;
        }

        public void setReservationNumber(int reservationNumber) {
            this.reservationNumber = reservationNumber;
        }

        /**
         * Hands back the stored list reference, so adding or removing elements through it changes
         * this payload for every later reader.
         */
        public List<FinanceProductListBean> getFinanceProductList() {
            return financeProductList;
        }

        public void setFinanceProductList(List<FinanceProductListBean> financeProductList) {
            this.financeProductList = financeProductList;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * Returns the stored colour list in arrival order; an empty list and null are distinct
         * results, and callers should handle both.
         */
        public List<ColorsBean> getColors() {
            return colors;
        }

        public void setColors(List<ColorsBean> colors) {
            this.colors = colors;
        }


        public List<FinancePlanBean> getFinancePlan() {
            return financePlan;
        }

        public void setFinancePlan(List<FinancePlanBean> financePlan) {
            this.financePlan = financePlan;
        }

        /**
         * Pairs a colour code with a display name. In the sample the code is six hex digits
         * without a leading '#' and mixes upper and lower case (05428c), so code that wants a
         * '#'-prefixed form has to add the prefix itself.
         */
        public static class ColorsBean {
            private String color;
            private String name;

            /**
             * Quotes both fields, so a null code prints as 'null' rather than failing.
             */
            @Override
            public String toString() {
                return "ColorsBean{" +
                        "color='" + color + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Summary of the vehicle model. id is an int; name, series, model and guidePrice are free
         * text, and guidePrice (458800 in the sample) needs parsing before any comparison with a
         * plan's salePrice.
         */
        public static class VehicleDetailBean {

            /**
             * id : 3
             * name : 腾势 D9
             * series : 腾势 PHEV
             * model : 腾势D9 2016款 MPV 2.0T E4 7座
             * guidePrice : 458800
             */

            private int id;
            private String name;
            private String series;
            private String model;
            private String guidePrice;


            /**
             * Prints id bare and the four text fields quoted.
             */
            @Override
            public String toString() {
                return "VehicleDetailBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        ", series='" + series + '\'' +
                        ", model='" + model + '\'' +
                        ", guidePrice='" + guidePrice + '\'' +
                        '}';
            }

            /**
             * This id lives in its own field, separate from PayloadBean.id and
             * PayloadBean.vehicleId; nothing in these classes links or compares them.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSeries() {
                return series;
            }

            public void setSeries(String series) {
                this.series = series;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getGuidePrice() {
                return guidePrice;
            }

            public void setGuidePrice(String guidePrice) {
                this.guidePrice = guidePrice;
            }
        }

        /**
         * The outlet attached to the listing. distance is an int that carries no unit in the code
         * (3810 in the sample) and reads 0 when absent. phone does not appear in the sample but
         * has accessors and is printed by toString.
         */
        public static class DistributorBean {

            /**
             * id : 1
             * name : XX店
             * address : XX区XX路X-X
             * distance : 3810
             */

            private int id;
            private String name;
            private String address;
            private int distance;
            private String phone;

            @Override
            public String toString() {
                return "DistributorBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        ", address='" + address + '\'' +
                        ", distance=" + distance +
                        ", phone='" + phone + '\'' +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Being an int, the value compares directly with Integer.compare for sorting, and an
             * unset outlet sorts as distance 0.
             */
            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * One finance product offered for the vehicle: a rental plan, a purchase plan and
         * free-text remarks. typeCode and typeName are stored side by side (1 and its label in the
         * sample), and nothing here checks that they agree.
         */
        public static class FinanceProductListBean {

            /**
             * id : 1
             * name : 小银D4品牌租赁
             * typeCode : 1
             * typeName : 品牌租赁
             * tip : 小银营销语，如年后保险等
             * financeChannelId : 1
             * deposit : true
             * serviceCharge : 1000
             * rentalPlanDetail : {"rentalStageDetail":{"downPayment":0,"rentalTermLabel":"1+1(月)","instalmentsDetail":{"instalmentsMonth":1,"instalmentsRate":50,"monthlyRental":3000}},"balanceStageDetail":{"balancePayment":30000,"instalmentsDetailList":[{"instalmentsMonth":12,"instalmentsRate":0,"monthlyRental":2500},{"instalmentsMonth":12,"instalmentsRate":0,"monthlyRental":2000},{"instalmentsMonth":12,"instalmentsRate":0,"monthlyRental":1500}]}}
             * purchasePlanDetail : {"downPayment":50000,"instalmentsDetailList":[{"instalmentsMonth":12,"instalmentsRate":0,"monthlyRental":1500},{"instalmentsMonth":24,"instalmentsRate":0,"monthlyRental":1000},{"instalmentsMonth":36,"instalmentsRate":50,"monthlyRental":5000}]}
             * remarks : ["推出200元违章代缴服务", "推出100元保养服务", "开展内购会活动"]
             */

            private int id;
            private String name;
            private int typeCode;
            private String typeName;
            private String tip;
            private int financeChannelId;
            /**
             * Typed as String while the sample shows true. A test such as
             * "true".equals(getDeposit()) works on the text and also returns false when the value
             * is null.
             */
            private String deposit;
            /**
             * An int, 1000 in the sample, so unlike the plan fees above it needs no parse but
             * cannot hold a fraction.
             */
            private int serviceCharge;
            private RentalPlanDetailBean rentalPlanDetail;
            private PurchasePlanDetailBean purchasePlanDetail;
            private List<String> remarks;


            /**
             * deposit prints without quotes, unlike the other text fields, so it reads like the
             * sample's boolean. The two nested plans print through their own toString, or as null.
             */
            @Override
            public String toString() {
                return "FinanceProductListBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        ", typeCode=" + typeCode +
                        ", typeName='" + typeName + '\'' +
                        ", tip='" + tip + '\'' +
                        ", financeChannelId=" + financeChannelId +
                        ", deposit=" + deposit +
                        ", serviceCharge=" + serviceCharge +
                        ", rentalPlanDetail=" + rentalPlanDetail +
                        ", purchasePlanDetail=" + purchasePlanDetail +
                        ", remarks=" + remarks +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(int typeCode) {
                this.typeCode = typeCode;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public int getFinanceChannelId() {
                return financeChannelId;
            }

            public void setFinanceChannelId(int financeChannelId) {
                this.financeChannelId = financeChannelId;
            }

            public String getDeposit() {
                return deposit;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public int getServiceCharge() {
                return serviceCharge;
            }

            public void setServiceCharge(int serviceCharge) {
                this.serviceCharge = serviceCharge;
            }

            public RentalPlanDetailBean getRentalPlanDetail() {
                return rentalPlanDetail;
            }

            public void setRentalPlanDetail(RentalPlanDetailBean rentalPlanDetail) {
                this.rentalPlanDetail = rentalPlanDetail;
            }

            public PurchasePlanDetailBean getPurchasePlanDetail() {
                return purchasePlanDetail;
            }

            public void setPurchasePlanDetail(PurchasePlanDetailBean purchasePlanDetail) {
                this.purchasePlanDetail = purchasePlanDetail;
            }

            public List<String> getRemarks() {
                return remarks;
            }

            public void setRemarks(List<String> remarks) {
                this.remarks = remarks;
            }

            /**
             * Splits a rental plan into two stages: a rental stage with one instalment entry, and
             * a balance stage with a lump payment plus a list of instalment entries. Either stage
             * may be null.
             */
            public static class RentalPlanDetailBean {
                /**
                 * rentalStageDetail : {"downPayment":0,"rentalTermLabel":"1+1(月)","instalmentsDetail":{"instalmentsMonth":1,"instalmentsRate":50,"monthlyRental":3000}}
                 * balanceStageDetail : {"balancePayment":30000,"instalmentsDetailList":[{"instalmentsMonth":12,"instalmentsRate":0,"monthlyRental":2500},{"instalmentsMonth":12,"instalmentsRate":0,"monthlyRental":2000},{"instalmentsMonth":12,"instalmentsRate":0,"monthlyRental":1500}]}
                 */

                private RentalStageDetailBean rentalStageDetail;
                private BalanceStageDetailBean balanceStageDetail;


                @Override
                public String toString() {
                    return "RentalPlanDetailBean{" +
                            "rentalStageDetail=" + rentalStageDetail +
                            ", balanceStageDetail=" + balanceStageDetail +
                            '}';
                }

                public RentalStageDetailBean getRentalStageDetail() {
                    return rentalStageDetail;
                }

                public void setRentalStageDetail(RentalStageDetailBean rentalStageDetail) {
                    this.rentalStageDetail = rentalStageDetail;
                }

                public BalanceStageDetailBean getBalanceStageDetail() {
                    return balanceStageDetail;
                }

                public void setBalanceStageDetail(BalanceStageDetailBean balanceStageDetail) {
                    this.balanceStageDetail = balanceStageDetail;
                }

                /**
                 * The first stage. In the sample there is no down payment, the label reads
                 * '1+1(月)', and there is one instalment entry of 1 month at 3000.
                 */
                public static class RentalStageDetailBean {
                    /**
                     * downPayment : 0
                     * rentalTermLabel : 1+1(月)
                     * instalmentsDetail : {"instalmentsMonth":1,"instalmentsRate":50,"monthlyRental":3000}
                     */

                    private int downPayment;
                    /**
                     * Display text only. Nothing parses the '1+1' form into month counts, so it
                     * can disagree with instalmentsDetail.instalmentsMonth without any error.
                     */
                    private String rentalTermLabel;
                    private InstalmentsDetailBean instalmentsDetail;


                    @Override
                    public String toString() {
                        return "RentalStageDetailBean{" +
                                "downPayment=" + downPayment +
                                ", rentalTermLabel='" + rentalTermLabel + '\'' +
                                ", instalmentsDetail=" + instalmentsDetail +
                                '}';
                    }

                    public int getDownPayment() {
                        return downPayment;
                    }

                    public void setDownPayment(int downPayment) {
                        this.downPayment = downPayment;
                    }

                    public String getRentalTermLabel() {
                        return rentalTermLabel;
                    }

                    public void setRentalTermLabel(String rentalTermLabel) {
                        this.rentalTermLabel = rentalTermLabel;
                    }

                    public InstalmentsDetailBean getInstalmentsDetail() {
                        return instalmentsDetail;
                    }

                    public void setInstalmentsDetail(InstalmentsDetailBean instalmentsDetail) {
                        this.instalmentsDetail = instalmentsDetail;
                    }

                    /**
                     * Has the same three int fields as InstalmentsDetailListBean and
                     * InstalmentsDetailListBeanX but is a separate type. An instance of one cannot
                     * be passed where another is expected, so moving data between them means
                     * copying field by field.
                     */
                    public static class InstalmentsDetailBean {
                        /**
                         * instalmentsMonth : 1
                         * instalmentsRate : 50
                         * monthlyRental : 3000
                         */

                        private int instalmentsMonth;
                        /**
                         * An int with no unit in the code; the sample values are 50 and 0. Being
                         * an int, it can hold only whole numbers.
                         */
                        private int instalmentsRate;
                        private int monthlyRental;


                        @Override
                        public String toString() {
                            return "InstalmentsDetailBean{" +
                                    "instalmentsMonth=" + instalmentsMonth +
                                    ", instalmentsRate=" + instalmentsRate +
                                    ", monthlyRental=" + monthlyRental +
                                    '}';
                        }

                        public int getInstalmentsMonth() {
                            return instalmentsMonth;
                        }

                        public void setInstalmentsMonth(int instalmentsMonth) {
                            this.instalmentsMonth = instalmentsMonth;
                        }

                        public int getInstalmentsRate() {
                            return instalmentsRate;
                        }

                        public void setInstalmentsRate(int instalmentsRate) {
                            this.instalmentsRate = instalmentsRate;
                        }

                        /**
                         * Returns the per-month amount as an int, 3000 in the sample. Multiplying
                         * by instalmentsMonth in int stays exact only while the product is under
                         * 2147483648.
                         */
                        public int getMonthlyRental() {
                            return monthlyRental;
                        }

                        public void setMonthlyRental(int monthlyRental) {
                            this.monthlyRental = monthlyRental;
                        }
                    }
                }

                /**
                 * balancePayment and the entries are independent ints, and nothing here sums
                 * instalmentsMonth × monthlyRental. In the sample only the first entry gives 12 ×
                 * 2500 = 30000, equal to balancePayment; the others give 24000 and 18000.
                 */
                public static class BalanceStageDetailBean {
                    /**
                     * balancePayment : 30000
                     * instalmentsDetailList : [{"instalmentsMonth":12,"instalmentsRate":0,"monthlyRental":2500},{"instalmentsMonth":12,"instalmentsRate":0,"monthlyRental":2000},{"instalmentsMonth":12,"instalmentsRate":0,"monthlyRental":1500}]
                     */

                    private int balancePayment;
                    private List<InstalmentsDetailListBean> instalmentsDetailList;


                    @Override
                    public String toString() {
                        return "BalanceStageDetailBean{" +
                                "balancePayment=" + balancePayment +
                                ", instalmentsDetailList=" + instalmentsDetailList +
                                '}';
                    }

                    public int getBalancePayment() {
                        return balancePayment;
                    }

                    public void setBalancePayment(int balancePayment) {
                        this.balancePayment = balancePayment;
                    }

                    public List<InstalmentsDetailListBean> getInstalmentsDetailList() {
                        return instalmentsDetailList;
                    }

                    public void setInstalmentsDetailList(List<InstalmentsDetailListBean> instalmentsDetailList) {
                        this.instalmentsDetailList = instalmentsDetailList;
                    }

                    /**
                     * One entry in the balance stage, with the same fields as the rental stage's
                     * single entry. All three read 0 when unset.
                     */
                    public static class InstalmentsDetailListBean {
                        /**
                         * instalmentsMonth : 12
                         * instalmentsRate : 0
                         * monthlyRental : 2500
                         */

                        private int instalmentsMonth;
                        private int instalmentsRate;
                        private int monthlyRental;


                        /**
                         * Prints the three ints bare, since none can be null.
                         */
                        @Override
                        public String toString() {
                            return "InstalmentsDetailListBean{" +
                                    "instalmentsMonth=" + instalmentsMonth +
                                    ", instalmentsRate=" + instalmentsRate +
                                    ", monthlyRental=" + monthlyRental +
                                    '}';
                        }

                        public int getInstalmentsMonth() {
                            return instalmentsMonth;
                        }

                        public void setInstalmentsMonth(int instalmentsMonth) {
                            this.instalmentsMonth = instalmentsMonth;
                        }

                        public int getInstalmentsRate() {
                            return instalmentsRate;
                        }

                        public void setInstalmentsRate(int instalmentsRate) {
                            this.instalmentsRate = instalmentsRate;
                        }

                        public int getMonthlyRental() {
                            return monthlyRental;
                        }

                        public void setMonthlyRental(int monthlyRental) {
                            this.monthlyRental = monthlyRental;
                        }
                    }
                }
            }

            /**
             * The purchase path: a down payment (50000 in the sample) and then instalment entries
             * of differing lengths, 12, 24 and 36 months in the sample. Totals are left to
             * callers, and sums in int wrap past 2147483647.
             */
            public static class PurchasePlanDetailBean {
                /**
                 * downPayment : 50000
                 * instalmentsDetailList : [{"instalmentsMonth":12,"instalmentsRate":0,"monthlyRental":1500},{"instalmentsMonth":24,"instalmentsRate":0,"monthlyRental":1000},{"instalmentsMonth":36,"instalmentsRate":50,"monthlyRental":5000}]
                 */

                private int downPayment;
                private List<InstalmentsDetailListBeanX> instalmentsDetailList;


                @Override
                public String toString() {
                    return "PurchasePlanDetailBean{" +
                            "downPayment=" + downPayment +
                            ", instalmentsDetailList=" + instalmentsDetailList +
                            '}';
                }

                public int getDownPayment() {
                    return downPayment;
                }

                public void setDownPayment(int downPayment) {
                    this.downPayment = downPayment;
                }

                public List<InstalmentsDetailListBeanX> getInstalmentsDetailList() {
                    return instalmentsDetailList;
                }

                public void setInstalmentsDetailList(List<InstalmentsDetailListBeanX> instalmentsDetailList) {
                    this.instalmentsDetailList = instalmentsDetailList;
                }

                /**
                 * Carries the same three fields as InstalmentsDetailListBean in the balance stage
                 * but is its own type, so lists of the two cannot be mixed.
                 */
                public static class InstalmentsDetailListBeanX {
                    /**
                     * instalmentsMonth : 12
                     * instalmentsRate : 0
                     * monthlyRental : 1500
                     */

                    private int instalmentsMonth;
                    private int instalmentsRate;
                    private int monthlyRental;


                    @Override
                    public String toString() {
                        return "InstalmentsDetailListBeanX{" +
                                "instalmentsMonth=" + instalmentsMonth +
                                ", instalmentsRate=" + instalmentsRate +
                                ", monthlyRental=" + monthlyRental +
                                '}';
                    }

                    public int getInstalmentsMonth() {
                        return instalmentsMonth;
                    }

                    public void setInstalmentsMonth(int instalmentsMonth) {
                        this.instalmentsMonth = instalmentsMonth;
                    }

                    public int getInstalmentsRate() {
                        return instalmentsRate;
                    }

                    public void setInstalmentsRate(int instalmentsRate) {
                        this.instalmentsRate = instalmentsRate;
                    }

                    /**
                     * Returns the per-month amount, 1500 for the sample's first entry; an entry
                     * that was never set reads 0.
                     */
                    public int getMonthlyRental() {
                        return monthlyRental;
                    }

                    public void setMonthlyRental(int monthlyRental) {
                        this.monthlyRental = monthlyRental;
                    }
                }
            }
        }
    }

}
