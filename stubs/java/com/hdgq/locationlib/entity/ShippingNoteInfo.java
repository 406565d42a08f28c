// Stand-in for the freight location SDK's ShippingNoteInfo (not served by any registry): one waybill to report on.
package com.hdgq.locationlib.entity;

/**
 * Only setters are defined. Each value is stored as given, with no check and no getter, so nothing
 * here reads a waybill back.
 */
public class ShippingNoteInfo {
    private String shippingNoteNumber;
    private String serialNumber;
    private String startCountrySubdivisionCode;
    private String endCountrySubdivisionCode;
    private String startLocationText;
    private String endLocationText;
    private Double startLatitude;
    private Double startLongitude;
    private Double endLatitude;
    private Double endLongitude;
    private String driverName;
    private String vehicleNumber;
    private long interval;

    public void setShippingNoteNumber(String shippingNoteNumber) {
        this.shippingNoteNumber = shippingNoteNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStartCountrySubdivisionCode(String code) {
        this.startCountrySubdivisionCode = code;
    }

    public void setEndCountrySubdivisionCode(String code) {
        this.endCountrySubdivisionCode = code;
    }

    public void setStartLocationText(String text) {
        this.startLocationText = text;
    }

    public void setEndLocationText(String text) {
        this.endLocationText = text;
    }

    public void setStartLatitude(Double latitude) {
        this.startLatitude = latitude;
    }

    public void setStartLongitude(Double longitude) {
        this.startLongitude = longitude;
    }

    public void setEndLatitude(Double latitude) {
        this.endLatitude = latitude;
    }

    public void setEndLongitude(Double longitude) {
        this.endLongitude = longitude;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /** Report interval in milliseconds. */
    public void setInterval(long interval) {
        this.interval = interval;
    }
}
