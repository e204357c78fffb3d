/*
 * Plans a route from a start point to MapNavigationInfo's destination in a map app or a map web
 * page. Unlike Navigation, the start here is the info's own lat/lon and name, and the end comes
 * from getDestination(), so every method needs a non-null destination. App methods return false
 * when isAvilible finds no package. Browser methods show a JMessageNotice when their checks fail
 * or anything throws.
 */
package com.rental.branch.component;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.rental.theme.component.JMessageNotice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Navigation1 {


    /**
     * 启动高德地图客户端进行路线规划，未安装高德地图则返回false
     *
     * @param context
     * @param info
     * @return
     */
    public boolean openGaoDeMap(Context context, MapNavigationInfo info) {
        // Only the start point gets null fallbacks; the destination is read directly below.
        String sourceApplication = "";
        if (info.getPosition() != null && info.getPosition().getAddress() != null) {
            sourceApplication = info.getPosition().getAddress();
        }
        String poiname = "";
        if (info.getPoiname() != null) {
            poiname = info.getPoiname();
        }
        String lat = "0";
        if (info.getLat() != null) {
            lat = info.getLat();
        }
        String lon = "0";
        if (info.getLon() != null) {
            lon = info.getLon();
        }

        // A null destination throws NullPointerException inside this try; it is printed and the
        // method still returns true. The method returns false only when the app is missing.
        try {
            // 高德导航页面
            if (isAvilible(context, "com.autonavi.minimap")) {

                // 高德路线规划页面
                Intent intent = Intent.getIntent("amapuri://route/plan/?sid=&slat=" + lat + "&slon=" + lon
                        + "&sname=" + poiname + "&did=&dlat=" + info.getDestination().getLat()
                        + "&dlon=" + info.getDestination().getLng() + "&dname=" + info.getDestination().getName()
                        + "&dev=0&t=2");
                context.startActivity(intent);

            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    public void openBrowserGaoDeMap(Context context, MapNavigationInfo info) {
        try {
            // Besides non-empty start strings, the current position must have non-zero latitude
            // and longitude, or the notice is shown.
            if (info.getLon() != null
                    && !"".equals(info.getLon())
                    && info.getLat() != null
                    && !"".equals(info.getLat())
                    && info.getPosition().getLat() != 0.0
                    && !"".equals(info.getPosition().getLat())
                    && info.getPosition().getLon() != 0.0
                    && !"".equals(info.getPosition().getLon())) {

                // Start is the info's coordinates and name, end is the destination's, each written
                // as latitude,longitude(name).
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("http://m.amap.com/?from="
                                + info.getLat() + "," + info.getLon() + "("
                                + info.getPoiname() + ")&to="
                                + info.getDestination().getLat() + "," + info.getDestination().getLng() + "(" + info.getDestination().getName() + ")"
                                + "&type=2&opt=0"
                        ));
                context.startActivity(intent);
            } else {
                new JMessageNotice(context, "高德地图路线规划失败").show();
            }
        } catch (Exception e) {

            new JMessageNotice(context, "高德地图路线规划失败").show();
        }

    }

    public void openBrowserBaiDuMap(Context context, MapNavigationInfo info) {
        try {
            if (info.getLon() != null
                    && !"".equals(info.getLon())
                    && info.getLat() != null
                    && !"".equals(info.getLat())
                    && info.getPosition().getLat() != 0.0
                    && !"".equals(info.getPosition().getLat())
                    && info.getPosition().getLon() != 0.0
                    && !"".equals(info.getPosition().getLon())) {
                // Both ends are converted with the double overload. The results are {longitude,
                // latitude}, so index 1 is written first, and the route is requested in walking
                // mode.
                double[] start = gcj2bd(new double[]{Double.parseDouble(info.getLon()),Double.parseDouble(info.getLat())});
                //同理 终点也就是目的地也需要进行坐标的转换
                double[] dest = gcj2bd(new double[]{info.getDestination().getLng(),info.getDestination().getLat()});
                String url  = "http://api.map.baidu.com/direction?origin=latlng:"+start[1]+","+start[0]+"|name:"+info.getPoiname()+"" +
                        "&destination=latlng:"+dest[1]+","+dest[0]+"|name:"+info.getDestination().getName()+"&mode=walking&region= &output=html&src=kora|kora";
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                context.startActivity(intent);
            } else {
                new JMessageNotice(context, "百度地图路线规划失败").show();
            }
        } catch (Exception e) {
            // Also reached on unparsable start strings, a null destination or a failed launch.
            new JMessageNotice(context, "百度地图路线规划失败").show();
        }

    }

    /**
     * 启动百度地图客户端进行步行路线规划，坐标需先转换为百度坐标系
     *
     * @param context
     * @param info
     * @return
     */
    public boolean openBaiDuMap(Context context, MapNavigationInfo info) {
        // There is no try block here: a null or non-numeric lat/lon or a null destination throws
        // straight to the caller.
        if (isAvilible(context, "com.baidu.BaiduMap")) {
            //需要将高德坐标系转换成百度坐标系
            double[] start = gcj2bd(new double[]{Double.parseDouble(info.getLon()),Double.parseDouble(info.getLat())});
            //同理 终点也就是目的地也需要进行坐标的转换
            double[] dest = gcj2bd(new double[]{info.getDestination().getLng(),info.getDestination().getLat()});
            Intent intent = new Intent();
            // Latitude comes before longitude for both points, as in the browser version; true is
            // returned once startActivity has been called.
            intent.setData(Uri.parse("baidumap://map/direction?origin="+start[1]+","+start[0]+"&destination="+dest[1]+","+dest[0]+"" +
                    "&coord_type=bd09ll&mode=walking&src=andr.baidu.openAPIdemo"));
            context.startActivity(intent);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Same transform as Navigation.gcj2bd but on doubles, so the input is not rounded to float.
     * Input and output order is {longitude, latitude}.
     */
    public double[] gcj2bd(double[] coordinate) {

        double x = coordinate[0], y = coordinate[1];
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);//这里有个PI常量-3.141592653589793
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);//这里有个PI常量-3.141592653589793
        double bd_y = z * Math.sin(theta) + 0.006;
        double bd_x = z * Math.cos(theta) + 0.0065;
        return new double[]{bd_x, bd_y};

    }

    /**
     * Same directory-existence check as in Navigation.
     */
    public boolean isInstallByread(String packagename) {
        return new File("/data/data/" + packagename).exists();
    }

    /**
     * Same installed-package scan as Navigation.isAvilible; a null context gives false.
     */
    public boolean isAvilible(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);

        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();

        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

}
