/*
 * Holds a drive report as nineteen independent String properties with plain getters and setters.
 * Nine aspects (appearance, comfort, configuration, decoration, experience, manipulate, oil
 * consumption, power, space) each have a free-text content field and a point field, and one more
 * field holds vehicle pictures. No method validates, trims or converts anything, so each value is
 * exactly what the last setter stored, or null if that setter was never called. Fields can be
 * filled in any order, and nothing ties a content field to its point field beyond the shared
 * prefix.
 */
package com.soltevio.netmodule.bean.deepdrive;

/**
 * Only the implicit no-argument constructor exists, so a new instance has all nineteen fields null
 * and is filled solely through the setters.
 */
public class DriveReportParam {


    /**
     * appearanceContent : string
     * appearancePoint : string
     * comfortContent : string
     * comfortPoint : string
     * configurationContent : string
     * configurationPoint : string
     * decorationContent : string
     * decorationPoint : string
     * experienceContent : string
     * experiencePoint : string
     * manipulateContent : string
     * manipulatePoint : string
     * oilConsumptionContent : string
     * oilConsumptionPoint : string
     * powerContent : string
     * powerPoint : string
     * spaceContent : string
     * spacePoint : string
     * vehiclePictures : string
     */

    private String appearanceContent;
    /**
     * Point fields are Strings, not numbers: a score must be turned into text before it is stored,
     * and whoever reads it back must parse it, since this class accepts any text, including empty
     * or non-numeric values.
     */
    private String appearancePoint;
    private String comfortContent;
    private String comfortPoint;
    private String configurationContent;
    private String configurationPoint;
    private String decorationContent;
    private String decorationPoint;
    private String experienceContent;
    private String experiencePoint;
    private String manipulateContent;
    private String manipulatePoint;
    private String oilConsumptionContent;
    private String oilConsumptionPoint;
    private String powerContent;
    private String powerPoint;
    private String spaceContent;
    private String spacePoint;
    /**
     * Kept as one String rather than a list; the class neither splits nor joins it, so how several
     * pictures are packed into it is left to whoever sets and reads it.
     */
    private String vehiclePictures;

    /**
     * Each getter returns the stored reference as is, so an unset aspect reads as null rather than
     * as an empty string; check for null before using a value.
     */
    public String getAppearanceContent() {
        return appearanceContent;
    }

    /**
     * Each setter overwrites the previous value with no checks; passing null clears the field, and
     * after repeated calls only the last value is kept.
     */
    public void setAppearanceContent(String appearanceContent) {
        this.appearanceContent = appearanceContent;
    }

    public String getAppearancePoint() {
        return appearancePoint;
    }

    public void setAppearancePoint(String appearancePoint) {
        this.appearancePoint = appearancePoint;
    }

    public String getComfortContent() {
        return comfortContent;
    }

    public void setComfortContent(String comfortContent) {
        this.comfortContent = comfortContent;
    }

    public String getComfortPoint() {
        return comfortPoint;
    }

    public void setComfortPoint(String comfortPoint) {
        this.comfortPoint = comfortPoint;
    }

    public String getConfigurationContent() {
        return configurationContent;
    }

    public void setConfigurationContent(String configurationContent) {
        this.configurationContent = configurationContent;
    }

    public String getConfigurationPoint() {
        return configurationPoint;
    }

    public void setConfigurationPoint(String configurationPoint) {
        this.configurationPoint = configurationPoint;
    }

    public String getDecorationContent() {
        return decorationContent;
    }

    public void setDecorationContent(String decorationContent) {
        this.decorationContent = decorationContent;
    }

    public String getDecorationPoint() {
        return decorationPoint;
    }

    public void setDecorationPoint(String decorationPoint) {
        this.decorationPoint = decorationPoint;
    }

    public String getExperienceContent() {
        return experienceContent;
    }

    public void setExperienceContent(String experienceContent) {
        this.experienceContent = experienceContent;
    }

    public String getExperiencePoint() {
        return experiencePoint;
    }

    public void setExperiencePoint(String experiencePoint) {
        this.experiencePoint = experiencePoint;
    }

    public String getManipulateContent() {
        return manipulateContent;
    }

    public void setManipulateContent(String manipulateContent) {
        this.manipulateContent = manipulateContent;
    }

    public String getManipulatePoint() {
        return manipulatePoint;
    }

    public void setManipulatePoint(String manipulatePoint) {
        this.manipulatePoint = manipulatePoint;
    }

    public String getOilConsumptionContent() {
        return oilConsumptionContent;
    }

    public void setOilConsumptionContent(String oilConsumptionContent) {
        this.oilConsumptionContent = oilConsumptionContent;
    }

    public String getOilConsumptionPoint() {
        return oilConsumptionPoint;
    }

    public void setOilConsumptionPoint(String oilConsumptionPoint) {
        this.oilConsumptionPoint = oilConsumptionPoint;
    }

    public String getPowerContent() {
        return powerContent;
    }

    public void setPowerContent(String powerContent) {
        this.powerContent = powerContent;
    }

    public String getPowerPoint() {
        return powerPoint;
    }

    public void setPowerPoint(String powerPoint) {
        this.powerPoint = powerPoint;
    }

    public String getSpaceContent() {
        return spaceContent;
    }

    public void setSpaceContent(String spaceContent) {
        this.spaceContent = spaceContent;
    }

    public String getSpacePoint() {
        return spacePoint;
    }

    public void setSpacePoint(String spacePoint) {
        this.spacePoint = spacePoint;
    }

    public String getVehiclePictures() {
        return vehiclePictures;
    }

    public void setVehiclePictures(String vehiclePictures) {
        this.vehiclePictures = vehiclePictures;
    }
}
