/*
 * Holds a nested tree of plain value objects as the type argument of ResponseDataBean. A
 * PayloadEntity carries identifiers, two counts, state and time strings, an ExchangeResourceEntity
 * and a PpResultEntity, and the PpResultEntity in turn holds three template objects that share the
 * same fourteen fields. Every class here only stores what its setters receive and returns it from
 * its getters, with no checks, conversion or derived values. All nested classes are non-static
 * inner classes, so each instance is tied to an instance of its enclosing class, and code that
 * builds the tree by hand must create the outer objects first.
 */
package com.soltevio.netmodule.bean.p2pshare;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * Fixes ResponseDataBean's type argument to the inner PayloadEntity. Because PayloadEntity is not
 * static, one can only be created through an existing P2pShareData instance, as in new
 * P2pShareData().new PayloadEntity().
 */
public class P2pShareData extends ResponseDataBean<P2pShareData.PayloadEntity> {

    /**
     * Flat record of one share entry. Its String fields stay null and its int fields stay 0 until
     * their setters are called, so a reader cannot tell an unset int field from one explicitly set
     * to 0.
     */
    public class PayloadEntity {

        private String code;
        private String owner;
        /**
         * Kept as a raw int. No constants or range check exist here, so any value, including a
         * negative one, is stored as given.
         */
        private int codeType;
        private String cityId;
        private String ownerId;
        /**
         * totalCount and surplusCount are stored independently. Nothing here computes one from the
         * other or keeps them in any order relative to each other.
         */
        private int totalCount;
        /**
         * Stays null when setPpResult is never called, so callers reaching into its templates or
         * image URLs must check it first.
         */
        private PpResultEntity ppResult;
        /**
         * state, endTime and createdAt are kept as text exactly as set. No parsing into a date or
         * enum happens here, so any expiry or ordering check has to parse them first.
         */
        private String state;
        private String endTime;
        private String createdAt;
        private String id;
        /**
         * Stays null when setExchangeResource is never called, and every read through it needs the
         * same null check as ppResult.
         */
        private ExchangeResourceEntity exchangeResource;
        private String cityName;
        private int surplusCount;

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCodeType(int codeType) {
            this.codeType = codeType;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Stores the given object itself rather than a copy, so later changes made through the
         * caller's reference also show through getPpResult(). Passing null clears the link.
         */
        public void setPpResult(PpResultEntity ppResult) {
            this.ppResult = ppResult;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setSurplusCount(int surplusCount) {
            this.surplusCount = surplusCount;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Like setPpResult, this keeps the caller's reference itself, so the payload and the
         * caller share one ExchangeResourceEntity.
         */
        public void setExchangeResource(ExchangeResourceEntity exchangeResource) {
            this.exchangeResource = exchangeResource;
        }

        public String getOwner() {
            return owner;
        }

        public String getCode() {
            return code;
        }

        public int getCodeType() {
            return codeType;
        }

        public String getCityId() {
            return cityId;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Returns the stored object itself, not a copy, so changes made through the result alter
         * this payload's data.
         */
        public PpResultEntity getPpResult() {
            return ppResult;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCityName() {
            return cityName;
        }

        public int getSurplusCount() {
            return surplusCount;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getState() {
            return state;
        }

        public ExchangeResourceEntity getExchangeResource() {
            return exchangeResource;
        }

        /**
         * Inner class of PayloadEntity, so creating one needs an existing PayloadEntity, as in
         * payload.new ExchangeResourceEntity(). It holds a resource id, name, content text and an
         * int type, and it keeps no reference to the payload's own fields apart from the implicit
         * link to its enclosing instance.
         */
        public class ExchangeResourceEntity {

            private String resourceContent;
            private String resourceName;
            private String resourceId;
            /**
             * Raw int with no allowed set of values defined here. 0 is both the default when unset
             * and a value that can be stored, so the two cannot be told apart.
             */
            private int resourceType;

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            /**
             * Content is stored as given, whatever its length or format. Null is accepted and is
             * later returned unchanged by getResourceContent().
             */
            public void setResourceContent(String resourceContent) {
                this.resourceContent = resourceContent;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
            }

            public String getResourceId() {
                return resourceId;
            }

            public String getResourceContent() {
                return resourceContent;
            }

            public String getResourceName() {
                return resourceName;
            }

            public int getResourceType() {
                return resourceType;
            }
        }

        /**
         * Groups two image URL strings, a rule text, an id and three template objects. The three
         * templates are separate types with identical fields, so code that handles all three
         * cannot treat them through one common type and must repeat the same steps for each.
         */
        public class PpResultEntity {

            private SourceTemplateEntity sourceTemplate;
            /**
             * Both image URLs, top and bottom, are kept as plain strings. No URL parsing or format
             * check happens when they are set.
             */
            private String imageUrlTop;
            private String ruleExplain;
            private ExchangeTemplateEntity exchangeTemplate;
            private String id;
            private String imageUrlBottom;
            /**
             * Any of the three template references may be null when its setter was never called,
             * independently of the other two.
             */
            private TargetTemplateEntity targetTemplate;

            public void setSourceTemplate(SourceTemplateEntity sourceTemplate) {
                this.sourceTemplate = sourceTemplate;
            }

            public void setImageUrlTop(String imageUrlTop) {
                this.imageUrlTop = imageUrlTop;
            }

            public void setRuleExplain(String ruleExplain) {
                this.ruleExplain = ruleExplain;
            }

            public void setExchangeTemplate(ExchangeTemplateEntity exchangeTemplate) {
                this.exchangeTemplate = exchangeTemplate;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImageUrlBottom(String imageUrlBottom) {
                this.imageUrlBottom = imageUrlBottom;
            }

            public void setTargetTemplate(TargetTemplateEntity targetTemplate) {
                this.targetTemplate = targetTemplate;
            }

            public SourceTemplateEntity getSourceTemplate() {
                return sourceTemplate;
            }

            public String getImageUrlTop() {
                return imageUrlTop;
            }

            public String getRuleExplain() {
                return ruleExplain;
            }

            public ExchangeTemplateEntity getExchangeTemplate() {
                return exchangeTemplate;
            }

            public String getId() {
                return id;
            }

            public String getImageUrlBottom() {
                return imageUrlBottom;
            }

            public TargetTemplateEntity getTargetTemplate() {
                return targetTemplate;
            }

            /**
             * Inner class of PpResultEntity, which is itself inner to PayloadEntity, so building
             * one requires the whole chain of enclosing instances, as in ppResult.new
             * SourceTemplateEntity().
             */
            public class SourceTemplateEntity {

                /**
                 * amount and discount are strings rather than numbers, so any arithmetic on them
                 * needs parsing by the caller, and text that is not a number is stored without
                 * complaint.
                 */
                private String amount;
                private int purpose;
                private String description;
                private String discount;
                private String cityId;
                private int type;
                /**
                 * indate and indateType are ints, while indateStart and indateEnd are strings. The
                 * class keeps all four side by side and does not check any of them against the
                 * others.
                 */
                private int indateType;
                /**
                 * Raw int like purpose and type. No allowed values are defined here, and 0 also
                 * stands for never set.
                 */
                private int useStatus;
                private String indateEnd;
                private String indateStart;
                private String cityName;
                private String name;
                private int indate;
                private String id;

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setPurpose(int purpose) {
                    this.purpose = purpose;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public void setCityId(String cityId) {
                    this.cityId = cityId;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setIndateType(int indateType) {
                    this.indateType = indateType;
                }

                public void setUseStatus(int useStatus) {
                    this.useStatus = useStatus;
                }

                public void setIndateEnd(String indateEnd) {
                    this.indateEnd = indateEnd;
                }

                public void setIndateStart(String indateStart) {
                    this.indateStart = indateStart;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setIndate(int indate) {
                    this.indate = indate;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getAmount() {
                    return amount;
                }

                public int getPurpose() {
                    return purpose;
                }

                public String getDescription() {
                    return description;
                }

                public String getDiscount() {
                    return discount;
                }

                public String getCityId() {
                    return cityId;
                }

                public int getType() {
                    return type;
                }

                public int getIndateType() {
                    return indateType;
                }

                public int getUseStatus() {
                    return useStatus;
                }

                public String getIndateEnd() {
                    return indateEnd;
                }

                public String getIndateStart() {
                    return indateStart;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getName() {
                    return name;
                }

                public int getIndate() {
                    return indate;
                }

                public String getId() {
                    return id;
                }
            }

            /**
             * Same fourteen fields as SourceTemplateEntity but a distinct class. A field added to
             * one of the three template classes does not appear in the other two unless it is
             * added there as well.
             */
            public class ExchangeTemplateEntity {

                /**
                 * As in SourceTemplateEntity, amount and discount are text and are never parsed
                 * inside this class.
                 */
                private String amount;
                private int purpose;
                private String description;
                private String discount;
                private String cityId;
                private int type;
                private int indateType;
                private int useStatus;
                private String indateEnd;
                private String indateStart;
                private String cityName;
                private String name;
                private int indate;
                private String id;

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setPurpose(int purpose) {
                    this.purpose = purpose;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public void setCityId(String cityId) {
                    this.cityId = cityId;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setIndateType(int indateType) {
                    this.indateType = indateType;
                }

                public void setUseStatus(int useStatus) {
                    this.useStatus = useStatus;
                }

                public void setIndateEnd(String indateEnd) {
                    this.indateEnd = indateEnd;
                }

                public void setIndateStart(String indateStart) {
                    this.indateStart = indateStart;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setIndate(int indate) {
                    this.indate = indate;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getAmount() {
                    return amount;
                }

                public int getPurpose() {
                    return purpose;
                }

                public String getDescription() {
                    return description;
                }

                public String getDiscount() {
                    return discount;
                }

                public String getCityId() {
                    return cityId;
                }

                public int getType() {
                    return type;
                }

                public int getIndateType() {
                    return indateType;
                }

                public int getUseStatus() {
                    return useStatus;
                }

                public String getIndateEnd() {
                    return indateEnd;
                }

                public String getIndateStart() {
                    return indateStart;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getName() {
                    return name;
                }

                public int getIndate() {
                    return indate;
                }

                public String getId() {
                    return id;
                }
            }

            /**
             * Third copy of the same fourteen-field layout, reached through getTargetTemplate().
             * Creating one needs an existing PpResultEntity as its enclosing instance.
             */
            public class TargetTemplateEntity {

                private String amount;
                private int purpose;
                private String description;
                private String discount;
                private String cityId;
                private int type;
                private int indateType;
                private int useStatus;
                private String indateEnd;
                /**
                 * Start and end of the indate range are stored separately as strings. No check
                 * ensures the start comes before the end.
                 */
                private String indateStart;
                private String cityName;
                private String name;
                private int indate;
                private String id;

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setPurpose(int purpose) {
                    this.purpose = purpose;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public void setCityId(String cityId) {
                    this.cityId = cityId;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setIndateType(int indateType) {
                    this.indateType = indateType;
                }

                public void setUseStatus(int useStatus) {
                    this.useStatus = useStatus;
                }

                public void setIndateEnd(String indateEnd) {
                    this.indateEnd = indateEnd;
                }

                public void setIndateStart(String indateStart) {
                    this.indateStart = indateStart;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setIndate(int indate) {
                    this.indate = indate;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getAmount() {
                    return amount;
                }

                public int getPurpose() {
                    return purpose;
                }

                public String getDescription() {
                    return description;
                }

                public String getDiscount() {
                    return discount;
                }

                public String getCityId() {
                    return cityId;
                }

                public int getType() {
                    return type;
                }

                public int getIndateType() {
                    return indateType;
                }

                public int getUseStatus() {
                    return useStatus;
                }

                public String getIndateEnd() {
                    return indateEnd;
                }

                public String getIndateStart() {
                    return indateStart;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getName() {
                    return name;
                }

                public int getIndate() {
                    return indate;
                }

                /**
                 * Like every getter in these classes, this returns null for id when setId was
                 * never called.
                 */
                public String getId() {
                    return id;
                }
            }
        }
    }
}
