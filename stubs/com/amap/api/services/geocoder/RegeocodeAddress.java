/* Stand-in for the AMap SDK (not the real library): the address found for a point. */
package com.amap.api.services.geocoder;

/**
 * The SDK class carries more, such as street number, building and nearby places; this stub has
 * only these fields.
 */
public class RegeocodeAddress {
    private String formatAddress = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String township = "";

    public String getFormatAddress() { return formatAddress; }
    public void setFormatAddress(String s) { formatAddress = s; }
    public String getProvince() { return province; }
    public void setProvince(String s) { province = s; }
    public String getCity() { return city; }
    public void setCity(String s) { city = s; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String s) { cityCode = s; }
    public String getDistrict() { return district; }
    public void setDistrict(String s) { district = s; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String s) { adCode = s; }
    public String getTownship() { return township; }
    public void setTownship(String s) { township = s; }
}
