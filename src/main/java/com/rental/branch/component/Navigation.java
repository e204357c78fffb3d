/*
 * Opens a map app or a map web page showing, or routing to, one target taken from a
 * MapNavigationInfo. Each app method first asks isAvilible whether the app's package is installed
 * and returns false if it is not. Each browser method needs non-empty target coordinates and a
 * non-zero current position; on failure it shows a JMessageNotice instead of throwing. Coordinates
 * sent to Baidu pass through gcj2bd first.
 */
package com.rental.branch.component;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.rental.theme.component.JMessageNotice;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class Navigation {

    /**
     * 启动高德地图客户端定位显示目的地，未安装高德地图则返回false
     *
     * @param context
     * @param info
     * @return
     */
    public boolean openGaoDeMap(Context context, MapNavigationInfo info) {
        // Null fields fall back to an empty string or "0" so the app URI can always be built; the
        // current address goes into sourceApplication.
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

        // Returns false only when the app is missing. A URISyntaxException or a launch failure is
        // printed, and the method still returns true.
        try {
            // 高德导航页面
            if (isAvilible(context, "com.autonavi.minimap")) {
                Intent intent = Intent.getIntent("androidamap://viewMap?" + "sourceApplication=" + sourceApplication
                        + "&poiname=" + poiname + "&lat=" + lat + "&lon=" + lon
                        + "&dev=0");
                context.startActivity(intent);
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 进入浏览器页面定位导航，浏览器跳转高德地图
     *
     * @param context
     * @param info
     */
    public void openBrowserGaoDeMap(Context context, MapNavigationInfo info) {
        try {
            // Any exception, including a null position or a failed startActivity, lands in the
            // catch below and shows the same notice as a failed check.
            if (info.getLon() != null
                    && !"".equals(info.getLon())
                    && info.getLat() != null
                    && !"".equals(info.getLat())
                    && info.getPosition().getLat() != 0.0
                    && !"".equals(info.getPosition().getLat())
                    && info.getPosition().getLon() != 0.0
                    && !"".equals(info.getPosition().getLon())) {
                // Routes from the current position to the target, each written as
                // latitude,longitude followed by its name in parentheses.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("http://m.amap.com/?from="
                                + info.getPosition().getLat() + ","
                                + info.getPosition().getLon() + "("
                                + info.getPosition().getPname()
                                + ")&to="
                                + info.getLat() + "," + info.getLon()
                                + "(" + info.getPoiname() + ")&type=0&opt=0"
                        ));
                context.startActivity(intent);
            } else {
                new JMessageNotice(context, "高德地图路线规划失败").show();
            }
        } catch (Exception e) {

            new JMessageNotice(context, "高德地图路线规划失败").show();
        }

    }

    /**
     * 百度地图打开浏览器页面
     *
     * @param context
     * @param info
     */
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
                // 起点为当前位置，需要将高德坐标系转换成百度坐标系
                double[] start=gcj2bd(new float[]{Float.parseFloat(""+info.getPosition().getLon()),Float.parseFloat(""+info.getPosition().getLat())});
                //同理 终点也就是目的地也需要进行坐标的转换
                double[] dest=gcj2bd(new float[]{Float.parseFloat(info.getLon()),Float.parseFloat(info.getLat())});
                // gcj2bd returns {longitude, latitude}, so index 1 is written first to give
                // latitude,longitude. A non-numeric target string throws NumberFormatException,
                // and the catch then shows the notice.
                String url  = "http://api.map.baidu.com/direction?origin=latlng:"+start[1]+","+start[0]+"|name:"+info.getPosition().getPname()+"&destination=latlng:"+dest[1]+","+dest[0]+"|name:"+info.getPoiname()+"&mode=driving&region= &output=html&src=kora|kora";
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                context.startActivity(intent);
            } else {
                new JMessageNotice(context, "百度地图路线规划失败").show();
            }
        } catch (Exception e) {
            new JMessageNotice(context, "百度地图路线规划失败").show();
        }

    }


    /**
     * 启动百度地图客户端标注目的地，坐标需先转换为百度坐标系
     * @param context
     * @param info
     * @return
     */
    public boolean openBaiDuMap(Context context, MapNavigationInfo info) {
        // Only marks the target. Unlike openGaoDeMap, a URI or parse failure returns false rather
        // than true.
        if (isAvilible(context, "com.baidu.BaiduMap")) {
            //需要将高德坐标系转换成百度坐标系
            Intent intent;
            try {
                // A null or non-numeric lat/lon throws here; the handler below then returns
                // false.
                double[] dest = gcj2bd(new float[]{Float.parseFloat(info.getLon()),Float.parseFloat(info.getLat())});
                // 百度导航页面
                intent = Intent.getIntent("intent://map/marker?location="+dest[1]+","+dest[0]+"&"
                        + "title=" + info.getPoiname() + "&content="
                        + info.getPoiname() + "&src=kora#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent);
                return true;
            } catch (URISyntaxException | NumberFormatException | NullPointerException e) {
            }
        }
        // Reached when the package is missing or an exception was swallowed above.
        return false;
    }

    /**
     * Takes {longitude, latitude} and returns the shifted pair in the same order. The point is
     * turned into polar form, radius and angle are nudged by small sine and cosine terms, then
     * 0.0065 and 0.006 are added. For {0, 0}: z = 0 and theta = 0.000003, so the result is
     * {0.0065, 0.006}.
     */
    public double[] gcj2bd(float[] coordinate){
        double x = coordinate[0],y=coordinate[1];
        double z = Math.sqrt(x*x+y*y)+ 0.00002*Math.sin(y*52.35987755982988);//这里有个PI常量-3.141592653589793
        double theta = Math.atan2(y, x) + 0.000003*Math.cos(x*52.35987755982988);//这里有个PI常量-3.141592653589793
        double bd_y = z*Math.sin(theta)+0.006;
        double bd_x = z*Math.cos(theta)+0.0065;
        return  new double[]{bd_x,bd_y};
    }

    /**
     * Reports whether the directory /data/data/<packagename> exists; it does not consult
     * PackageManager.
     */
    public boolean isInstallByread(String packagename) {
        return new File("/data/data/" + packagename).exists();
    }

    /**
     * Copies every installed package name into a list and does a linear contains check. A null
     * context returns false, and a null result from getInstalledPackages counts as nothing
     * installed.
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
        List<String> packageNames = new ArrayList<>();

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
