/*
 * Holds the province, city and county chosen together when the area picker is confirmed, and is
 * posted as one event.
 */
package com.app.library.widget.dialog.area;

public class AreaResult {
    public AreaAssets.Province province;
    public AreaAssets.Province.City city;
    public AreaAssets.Province.City.County county;

    public AreaResult(AreaAssets.Province province, AreaAssets.Province.City city, AreaAssets.Province.City.County county) {
        this.province = province;
        this.city = city;
        this.county = county;
    }
}
