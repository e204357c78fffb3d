package com.rental.deta.weex.activity;

import com.rental.deta.weex.WeexActivity;

/**
 * 深度试驾：the deep test drive's hybrid pages; its module (DeepDriveModule) covers the page while
 * the service agreement loads.
 */
public class DeepAndDriveActivity extends WeexActivity {
}
