/*
 * Models a response whose payload is a list of evaluation records. Each record holds nine aspect
 * scores as Integer, each with a matching free-text evaluation, plus an order number, a status, a
 * car image and a list of image entries. The outer class, the record and the image entry all
 * implement Serializable, so a whole payload can go through Java serialization as long as the
 * runtime List instances are serializable too. The score and status accessors take and return int
 * while the fields are Integer, so values are boxed on write and unboxed on read.
 */
package com.soltevio.netmodule.bean.deepdrive;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * None of the three classes declares a serialVersionUID, so the JVM derives one from each class's
 * shape; adding, removing or retyping a field changes it and stops instances serialized before the
 * change from being read back.
 */
public class GetEvaluationInfoData extends ResponseDataBean<List<GetEvaluationInfoData.PayloadBean>> implements Serializable {

    public static class PayloadBean implements Serializable {

        private String id;
        private String orderNo;
        /**
         * This and the other Integer fields stay null until set, for example in a record built
         * with the no-argument constructor or one whose source data lacks the value.
         */
        private Integer status;
        private String carImg;
        private String spaceEvaluation;
        /**
         * The nine Integer scores (space, configuration, ornaments, appearance, comfort,
         * manipulate, use, power, consumption) pair by name with the nine String evaluation
         * fields; nothing enforces that both halves of a pair are present.
         */
        private Integer space;
        private Integer configuration;
        private Integer ornaments;
        private Integer appearance;
        private Integer comfort;
        private Integer manipulate;
        private Integer use;
        private Integer power;
        private Integer consumption;
        private String appearanceEvaluation;
        private String ornamentsEvaluation;
        private String comfortEvaluation;
        private String consumptionEvaluation;
        private String manipulateEvaluation;
        private String powerEvaluation;
        private String configurationEvaluation;
        private String useEvaluation;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUseEvaluation() {
            return useEvaluation;
        }

        public void setUseEvaluation(String useEvaluation) {
            this.useEvaluation = useEvaluation;
        }

        /**
         * Declared among the accessors but an ordinary field otherwise; it stays null until
         * setImgs is called, so a missing list is distinct from an empty one.
         */
        private List<ImgsBean> imgs;

        public String getAppearanceEvaluation() {
            return appearanceEvaluation;
        }

        public void setAppearanceEvaluation(String appearanceEvaluation) {
            this.appearanceEvaluation = appearanceEvaluation;
        }

        public String getOrnamentsEvaluation() {
            return ornamentsEvaluation;
        }

        public void setOrnamentsEvaluation(String ornamentsEvaluation) {
            this.ornamentsEvaluation = ornamentsEvaluation;
        }

        public String getSpaceEvaluation() {
            return spaceEvaluation;
        }

        public void setSpaceEvaluation(String spaceEvaluation) {
            this.spaceEvaluation = spaceEvaluation;
        }

        public String getComfortEvaluation() {
            return comfortEvaluation;
        }

        public void setComfortEvaluation(String comfortEvaluation) {
            this.comfortEvaluation = comfortEvaluation;
        }

        public String getConsumptionEvaluation() {
            return consumptionEvaluation;
        }

        public void setConsumptionEvaluation(String consumptionEvaluation) {
            this.consumptionEvaluation = consumptionEvaluation;
        }

        public String getManipulateEvaluation() {
            return manipulateEvaluation;
        }

        public void setManipulateEvaluation(String manipulateEvaluation) {
            this.manipulateEvaluation = manipulateEvaluation;
        }

        public String getPowerEvaluation() {
            return powerEvaluation;
        }

        public void setPowerEvaluation(String powerEvaluation) {
            this.powerEvaluation = powerEvaluation;
        }

        public String getConfigurationEvaluation() {
            return configurationEvaluation;
        }

        public void setConfigurationEvaluation(String configurationEvaluation) {
            this.configurationEvaluation = configurationEvaluation;
        }

        /**
         * Auto-unboxes the Integer field, so this and every other int getter here throws
         * NullPointerException when the field is null: a record whose use score was never set
         * fails here instead of returning 0.
         */
        public int getUse() {
            return use;
        }

        /**
         * The int argument is boxed, so once any int setter has run, its field can no longer be
         * null.
         */
        public void setUse(int use) {
            this.use = use;
        }

        public int getAppearance() {
            return appearance;
        }

        public void setAppearance(int appearance) {
            this.appearance = appearance;
        }

        public int getOrnaments() {
            return ornaments;
        }

        public void setOrnaments(int ornaments) {
            this.ornaments = ornaments;
        }

        public int getSpace() {
            return space;
        }

        public void setSpace(int space) {
            this.space = space;
        }

        public int getComfort() {
            return comfort;
        }

        public void setComfort(int comfort) {
            this.comfort = comfort;
        }

        public int getConsumption() {
            return consumption;
        }

        public void setConsumption(int consumption) {
            this.consumption = consumption;
        }

        public int getManipulate() {
            return manipulate;
        }

        public void setManipulate(int manipulate) {
            this.manipulate = manipulate;
        }

        public int getPower() {
            return power;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public int getConfiguration() {
            return configuration;
        }

        public void setConfiguration(int configuration) {
            this.configuration = configuration;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Follows the same unboxing rule as the scores: reading status before it has a value
         * throws NullPointerException.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCarImg() {
            return carImg;
        }

        public void setCarImg(String carImg) {
            this.carImg = carImg;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        /**
         * One image entry with a name and a url; it must stay Serializable because the enclosing
         * record serializes its imgs list.
         */
        public static class ImgsBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Sets only the url and leaves name null, for entries built from a bare address.
             */
            public ImgsBean(String url) {
                this.url = url;
            }

            /**
             * Declaring the url constructor removes the implicit default one, so this no-argument
             * constructor keeps plain construction possible, with both fields null.
             */
            public ImgsBean() {
            }

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

}
