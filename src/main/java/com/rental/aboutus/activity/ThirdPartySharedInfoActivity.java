/*
 * Renders a read-only list of third-party partners that receive personal information, each shown
 * as a titled category of label/value rows. init inflates the page layout into the inherited
 * container, sets the inherited title and an intro paragraph, then connects a vertical
 * RecyclerView to a PersonalInfoListAdapter. buildThirdPartySharedInfoData builds every category
 * in one pass, and init hands the finished list to the adapter with setData after the adapter is
 * attached.
 */
package com.rental.aboutus.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rental.aboutus.R;
import com.rental.aboutus.adapter.PersonalInfoListAdapter;
import com.rental.theme.activity.JStructsBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 三方共享个人信息清单
 */
public class ThirdPartySharedInfoActivity extends JStructsBase {

    /**
     * These views and the adapter are looked up or created once in init and kept as fields;
     * nothing else in this class reads them afterwards.
     */
    private TextView tvIntro;
    private RecyclerView recyclerView;
    private PersonalInfoListAdapter adapter;

    /**
     * Relies on the inherited title and container fields being non-null when called, since the
     * steps below use both directly.
     */
    @Override
    protected void init() {
        title.setText("第三方共享个人信息清单");
        // 加载布局
        View inflate = getLayoutInflater().inflate(R.layout.activity_personal_info_list, container, false);
        // inflate was called with attachToRoot false, so container only supplies layout params;
        // the view joins the hierarchy through this addView, and without it the page would stay
        // empty.
        container.addView(inflate);
        // Lookups go through the inflated root, so tv_intro and recyclerView must exist in that
        // layout, or these fields are null and the calls that follow throw.
        tvIntro = inflate.findViewById(R.id.tv_intro);
        recyclerView = inflate.findViewById(R.id.recyclerView);
        tvIntro.setText("我们会对合作方获取信息的软件工具开发包（SDK）、应用程序接口（API）进行严格的安全检测，并与合作方约定严格的数据保护措施，令其按照本政策以及其他任何相关的保密和安全措施来处理个人信息。目前本应用(或服务)涉及共享信息合作伙伴信息如下:");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Vertical is already LinearLayoutManager's default orientation, so this call only states
        // it explicitly.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given an inflater tied to this activity but no data; its categories
        // arrive later through setData.
        adapter = new PersonalInfoListAdapter(LayoutInflater.from(this));
        recyclerView.setAdapter(adapter);
        
        // 构建数据并设置
        List<PersonalInfoListAdapter.CategoryData> data = buildThirdPartySharedInfoData();
        // Data is supplied only after the adapter is attached to the RecyclerView, and the
        // categories are passed in the order they were added.
        adapter.setData(data);
    }
    
    /**
     * 构建第三方共享个人信息数据
     */
    private List<PersonalInfoListAdapter.CategoryData> buildThirdPartySharedInfoData() {
        // A new list is built on every call, so each init gets fresh category objects and no state
        // is shared between calls.
        List<PersonalInfoListAdapter.CategoryData> categories = new ArrayList<>();
        
        // com.amap
        PersonalInfoListAdapter.CategoryData thirdParty1 = new PersonalInfoListAdapter.CategoryData("第三方合作商：高德地图SDK（com.amap）");
        // Each category's rows are appended in a fixed label order: company name, product type,
        // shared data, purpose, scenario, sharing method and processing rules. Only the first two
        // categories also get an opt-out row.
        thirdParty1.addInfoItem(new PersonalInfoListAdapter.InfoItemData("第三方公司名称", "高德软件有限公司"));
        thirdParty1.addInfoItem(new PersonalInfoListAdapter.InfoItemData("产品/类型", "地图定位、导航服务SDK"));
        thirdParty1.addInfoItem(new PersonalInfoListAdapter.InfoItemData("共享信息名称", "设备MAC地址、AndroidID、IMEI、OAID、位置信息（经纬度、精确位置、粗略位置）、IP地址、GNSS信息、WiFi状态及参数、基站信息、设备型号、操作系统版本等"));
        thirdParty1.addInfoItem(new PersonalInfoListAdapter.InfoItemData("使用目的", "提供地图定位、导航、路径规划、附近网点查询等核心服务，用于定位精度提升与风控校验"));
        thirdParty1.addInfoItem(new PersonalInfoListAdapter.InfoItemData("使用场景", "打开地图页面、进行定位、查看附近网点、导航、行程相关页面时自动收集"));
        thirdParty1.addInfoItem(new PersonalInfoListAdapter.InfoItemData("共享方式", "SDK自动收集，通过系统API获取设备信息和位置信息"));
        thirdParty1.addInfoItem(new PersonalInfoListAdapter.InfoItemData("第三方个人信息处理规则", "隐私政策链接：https://lbs.amap.com/home/privacy/"));
        thirdParty1.addInfoItem(new PersonalInfoListAdapter.InfoItemData("关闭途径", "您可在系统设置中关闭定位权限，关闭后将停止采集定位信息与部分网络标识信息，但可能影响地图定位、导航、附近网点查询等核心功能的使用"));
        // Categories are added in the order they are built; after all six add calls the returned
        // list holds six entries, with this one at index 0.
        categories.add(thirdParty1);
        
        // com.umeng
        PersonalInfoListAdapter.CategoryData thirdParty2 = new PersonalInfoListAdapter.CategoryData("第三方合作商：友盟统计SDK（com.umeng）");
        thirdParty2.addInfoItem(new PersonalInfoListAdapter.InfoItemData("第三方公司名称", "友盟同欣（北京）科技有限公司"));
        thirdParty2.addInfoItem(new PersonalInfoListAdapter.InfoItemData("产品/类型", "移动端统计分析SDK"));
        thirdParty2.addInfoItem(new PersonalInfoListAdapter.InfoItemData("共享信息名称", "OAID（广告标识符）、AndroidID、IMEI、设备MAC地址、设备型号、操作系统版本、应用版本号、网络状态、位置信息（可选，用于反作弊和地域分布统计）等"));
        thirdParty2.addInfoItem(new PersonalInfoListAdapter.InfoItemData("使用目的", "用于移动端统计分析，包括用户行为分析、应用性能监控、错误统计等，以优化产品体验和服务质量"));
        thirdParty2.addInfoItem(new PersonalInfoListAdapter.InfoItemData("使用场景", "应用启动、页面访问、功能使用等场景下自动收集，用于统计分析服务"));
        thirdParty2.addInfoItem(new PersonalInfoListAdapter.InfoItemData("共享方式", "SDK自动收集，通过系统API获取设备标识信息"));
        thirdParty2.addInfoItem(new PersonalInfoListAdapter.InfoItemData("第三方个人信息处理规则", "隐私政策链接：https://www.umeng.com/page/policy"));
        thirdParty2.addInfoItem(new PersonalInfoListAdapter.InfoItemData("关闭途径", "您可在应用\"设置-隐私与权限\"中关闭统计/推送相关开关，或在系统设置中关闭相关权限（如电话权限、WiFi权限等），关闭后将停止采集相应信息，但可能影响统计分析功能的准确性"));
        categories.add(thirdParty2);
        
        // 支付宝
        PersonalInfoListAdapter.CategoryData thirdParty3 = new PersonalInfoListAdapter.CategoryData("第三方合作商：支付宝SDK");
        thirdParty3.addInfoItem(new PersonalInfoListAdapter.InfoItemData("第三方公司名称", "支付宝（中国）网络技术有限公司"));
        thirdParty3.addInfoItem(new PersonalInfoListAdapter.InfoItemData("产品/类型", "支付服务SDK"));
        thirdParty3.addInfoItem(new PersonalInfoListAdapter.InfoItemData("共享信息名称", "订单信息、支付金额、设备信息等"));
        thirdParty3.addInfoItem(new PersonalInfoListAdapter.InfoItemData("使用目的", "完成支付交易、支付处理、订单结算"));
        thirdParty3.addInfoItem(new PersonalInfoListAdapter.InfoItemData("使用场景", "用户发起支付时共享"));
        thirdParty3.addInfoItem(new PersonalInfoListAdapter.InfoItemData("共享方式", "后台接口传输"));
        thirdParty3.addInfoItem(new PersonalInfoListAdapter.InfoItemData("第三方个人信息处理规则", "隐私政策链接：https://render.alipay.com/p/c/180020180001196772"));
        // This category and the three after it end at the processing-rules row, so each holds
        // seven rows, against eight for the first two.
        categories.add(thirdParty3);
        
        // 阿里云OSS
        PersonalInfoListAdapter.CategoryData thirdParty4 = new PersonalInfoListAdapter.CategoryData("第三方合作商：阿里云对象存储服务（OSS）");
        thirdParty4.addInfoItem(new PersonalInfoListAdapter.InfoItemData("第三方公司名称", "阿里云计算有限公司"));
        thirdParty4.addInfoItem(new PersonalInfoListAdapter.InfoItemData("产品/类型", "云存储服务"));
        thirdParty4.addInfoItem(new PersonalInfoListAdapter.InfoItemData("共享信息名称", "用户上传的图片、文件等"));
        thirdParty4.addInfoItem(new PersonalInfoListAdapter.InfoItemData("使用目的", "提供文件存储服务，用于存储用户上传的图片、文件等"));
        thirdParty4.addInfoItem(new PersonalInfoListAdapter.InfoItemData("使用场景", "用户上传文件时共享"));
        thirdParty4.addInfoItem(new PersonalInfoListAdapter.InfoItemData("共享方式", "后台接口传输"));
        thirdParty4.addInfoItem(new PersonalInfoListAdapter.InfoItemData("第三方个人信息处理规则", "隐私政策链接：https://www.aliyun.com/agreement"));
        // The fourth and fifth categories share the same company name and the same
        // processing-rules value, yet they are separate CategoryData objects, each with its own
        // rows.
        categories.add(thirdParty4);
        
        // 阿里云移动推送
        PersonalInfoListAdapter.CategoryData thirdParty5 = new PersonalInfoListAdapter.CategoryData("第三方合作商：阿里云移动推送");
        thirdParty5.addInfoItem(new PersonalInfoListAdapter.InfoItemData("第三方公司名称", "阿里云计算有限公司"));
        thirdParty5.addInfoItem(new PersonalInfoListAdapter.InfoItemData("产品/类型", "消息推送服务"));
        thirdParty5.addInfoItem(new PersonalInfoListAdapter.InfoItemData("共享信息名称", "设备标识、设备信息等"));
        thirdParty5.addInfoItem(new PersonalInfoListAdapter.InfoItemData("使用目的", "提供消息推送服务，用于发送订单通知、系统消息等"));
        thirdParty5.addInfoItem(new PersonalInfoListAdapter.InfoItemData("使用场景", "应用启动、消息推送时自动收集"));
        thirdParty5.addInfoItem(new PersonalInfoListAdapter.InfoItemData("共享方式", "SDK自动收集"));
        thirdParty5.addInfoItem(new PersonalInfoListAdapter.InfoItemData("第三方个人信息处理规则", "隐私政策链接：https://www.aliyun.com/agreement"));
        categories.add(thirdParty5);
        
        // 腾讯在线客服
        PersonalInfoListAdapter.CategoryData thirdParty6 = new PersonalInfoListAdapter.CategoryData("第三方合作商：腾讯在线客服");
        thirdParty6.addInfoItem(new PersonalInfoListAdapter.InfoItemData("第三方公司名称", "深圳市腾讯计算机系统有限公司"));
        thirdParty6.addInfoItem(new PersonalInfoListAdapter.InfoItemData("产品/类型", "在线客服服务"));
        thirdParty6.addInfoItem(new PersonalInfoListAdapter.InfoItemData("共享信息名称", "用户反馈内容、联系方式、设备ID等"));
        thirdParty6.addInfoItem(new PersonalInfoListAdapter.InfoItemData("使用目的", "提供客户服务支持、问题处理"));
        thirdParty6.addInfoItem(new PersonalInfoListAdapter.InfoItemData("使用场景", "用户提交反馈、使用在线客服时共享"));
        thirdParty6.addInfoItem(new PersonalInfoListAdapter.InfoItemData("共享方式", "后台接口传输"));
        thirdParty6.addInfoItem(new PersonalInfoListAdapter.InfoItemData("第三方个人信息处理规则", "隐私政策链接：https://privacy.qq.com/"));
        categories.add(thirdParty6);
        
        // Returns the ArrayList this method filled; init passes that same instance to setData.
        return categories;
    }
}
