/*
 * Screen listing the personal data the app declares it collects, grouped by category with a stated
 * purpose for each item. init inflates the layout into the inherited container, sets the title and
 * intro text, wires a vertical RecyclerView to a PersonalInfoListAdapter, and then hands it the
 * list from buildCollectedInfoData. All content is hard-coded in this class; nothing is fetched or
 * read from the device here.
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
 * 已收集个人信息清单
 */
public class CollectedPersonalInfoActivity extends JStructsBase {

    /**
     * Views and adapter are assigned once in init and kept as fields; nothing else in this class
     * reads them afterwards.
     */
    private TextView tvIntro;
    private RecyclerView recyclerView;
    private PersonalInfoListAdapter adapter;

    @Override
    protected void init() {
        title.setText("已收集个人信息清单");
        // Inflated with attachToRoot false so the container's layout params apply, then added
        // explicitly on the next line; the lookups below call findViewById on this view rather
        // than on the activity.
        View view = getLayoutInflater().inflate(R.layout.activity_personal_info_list, container, false);
        container.addView(view);
        tvIntro = (TextView) view.findViewById(R.id.tv_intro);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // Fixed intro telling the user that the collection scope may change with new services or
        // feature changes and that this notice will be updated to say so.
        tvIntro.setText("在新的服务需求及业务功能变更时，我们可能会调整我们收集信息的范围，并及时在本说明中向您说明情况。");

        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Vertical linear layout, so rows stack top to bottom in a single scrolling column.
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter is attached before it has data; setData is called last, once the list is
        // fully built.
        adapter = new PersonalInfoListAdapter(LayoutInflater.from(this));
        recyclerView.setAdapter(adapter);

        List<PersonalInfoListAdapter.CategoryData> data = buildCollectedInfoData();
        adapter.setData(data);
    }

    /**
     * Builds six categories in a fixed order: basic profile (6 items), device (13), location (3),
     * order (4), app usage (4) and user-uploaded data (3), 33 items in all. Each category is
     * filled completely before it is appended, so list order follows the order in the code. A new
     * list is created on every call, so repeated calls share no state.
     */
    private List<PersonalInfoListAdapter.CategoryData> buildCollectedInfoData() {
        List<PersonalInfoListAdapter.CategoryData> data = new ArrayList<>();

        PersonalInfoListAdapter.CategoryData basicInfo = new PersonalInfoListAdapter.CategoryData("个人基本资料");
        basicInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("姓名", "用于身份验证、订单管理、实名认证"));
        basicInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("手机号码", "用于账户注册、登录验证、订单联系、接收验证码"));
        basicInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("身份证号码", "用于实名认证、租车服务、身份验证"));
        basicInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("身份证照片", "用于实名认证、身份验证"));
        basicInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("驾驶证信息", "用于租车资格验证、驾驶资质审核"));
        basicInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("驾驶证照片", "用于租车资格验证"));
        data.add(basicInfo);

        PersonalInfoListAdapter.CategoryData deviceInfo = new PersonalInfoListAdapter.CategoryData("设备信息");
        // Device entries whose purpose text names the third-party SDK that collects them; editing
        // these strings changes only the displayed wording, not what is collected.
        deviceInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("设备MAC地址", "用于设备识别、安全风控、位置服务（com.amap SDK收集，部分设备会读取Wi-Fi/BSSID/MAC以去标识化唯一标识）"));
        deviceInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("AndroidID", "用于设备唯一标识、统计分析、地图服务（com.amap SDK收集）"));
        deviceInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("IMEI", "用于设备唯一标识、统计分析（友盟SDK收集）"));
        deviceInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("OAID", "用于广告标识、统计分析（com.umeng SDK收集，用户可在系统设置重置/关闭广告标识）"));
        deviceInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("设备型号", "用于兼容性优化、统计分析"));
        deviceInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("操作系统版本", "用于兼容性优化、统计分析"));
        deviceInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("应用版本号", "用于统计分析、问题排查"));
        deviceInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("网络类型", "用于服务优化、统计分析"));
        deviceInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("IP地址", "用于服务优化、安全风控"));
        deviceInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("WiFi状态及参数", "用于定位精度提升、风控校验（高德地图SDK收集，包括WiFi列表、SSID、BSSID等）"));
        deviceInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("基站信息", "用于定位服务、位置服务（高德地图SDK收集，间隔2秒获取基站信息）"));
        deviceInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("蓝牙信息", "用于定位精度提升与风控校验（高德地图SDK收集）"));
        deviceInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("外部存储目录", "用于定位精度提升与风控校验（高德地图SDK收集）"));
        data.add(deviceInfo);

        PersonalInfoListAdapter.CategoryData locationInfo = new PersonalInfoListAdapter.CategoryData("位置信息");
        // Location entries keep precise coordinates separate from coarse location, each with its
        // own stated use.
        locationInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("精确位置信息（经纬度）", "用于查找附近车辆、导航服务、地图定位"));
        locationInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("粗略位置信息", "用于城市服务、区域推荐、统计分析"));
        locationInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("GNSS信息", "用于定位服务、导航服务（高德地图SDK收集）"));
        data.add(locationInfo);

        PersonalInfoListAdapter.CategoryData orderInfo = new PersonalInfoListAdapter.CategoryData("订单信息");
        orderInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("订单记录", "用于订单管理、历史查询、服务优化"));
        orderInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("支付信息", "用于支付处理、账单管理、订单结算"));
        orderInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("支付金额", "用于支付处理、账单管理"));
        orderInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("车辆使用记录", "用于服务优化、问题处理、车辆管理"));
        data.add(orderInfo);

        PersonalInfoListAdapter.CategoryData appUsageInfo = new PersonalInfoListAdapter.CategoryData("应用使用信息");
        appUsageInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("操作日志", "用于问题排查、服务优化、用户行为分析"));
        appUsageInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("异常日志", "用于系统稳定性提升、问题排查"));
        appUsageInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("页面访问记录", "用于统计分析、产品优化（友盟SDK收集）"));
        appUsageInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("功能使用情况", "用于用户行为分析、产品优化"));
        data.add(appUsageInfo);

        // Data the user submits themselves (feedback, uploaded images, support records), added
        // last so it ends the list.
        PersonalInfoListAdapter.CategoryData userUploadInfo = new PersonalInfoListAdapter.CategoryData("您主动上传的数据");
        userUploadInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("用户反馈", "用于服务改进、问题处理"));
        userUploadInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("上传的图片", "用于问题上报、反馈处理、文件存储"));
        userUploadInfo.addInfoItem(new PersonalInfoListAdapter.InfoItemData("客服记录", "用于客户服务、问题处理"));
        data.add(userUploadInfo);

        return data;
    }
}
