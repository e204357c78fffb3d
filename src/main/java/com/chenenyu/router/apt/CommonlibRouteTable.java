/*
 * Maps five keys to the camera and scanning activities of the common library, writing them into
 * the route map that handle receives.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.commonlib.camera.JCameraActivity;
import com.rental.commonlib.camera.ScanfCarNumActivity;
import com.rental.commonlib.camera.ui.CertificateCameraActivity;
import com.rental.commonlib.camera.ui.JsCameraActivity;
import com.rental.commonlib.camera.ui.TakeSelfCameraActivity;

import java.util.Map;

public class CommonlibRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("certificateCameraActivity", CertificateCameraActivity.class);
    routeTable.put("jsCameraActivity", JsCameraActivity.class);
    routeTable.put("takeSelfCameraActivity", TakeSelfCameraActivity.class);
    // ScanfCarNum and JCamera start with capitals, unlike the other three keys, so lookups must
    // copy that casing.
    routeTable.put("ScanfCarNum", ScanfCarNumActivity.class);
    routeTable.put("JCamera", JCameraActivity.class);
  }
}
