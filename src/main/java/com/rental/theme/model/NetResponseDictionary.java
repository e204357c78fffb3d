package com.rental.theme.model;

/**
 * 网络返回数据字典
 */

public class NetResponseDictionary {

    //网点状态
    public static final char ShopStatus_Building = '\u0001';    // 建设中
    public static final char ShopStatus_MainTain = '\u0002';    // 维修升级
    public static final char ShopStatus_Running = '\u0004';     // 正常营业
    public static final char ShopStatus_Disable = '\b';         // 暂停营业

    public static final char VehicleRemind_Set = '\u0001';         // 已设置提醒
    public static final char VehicleRemind_Not_Set = '\u0000';         // 未设置提醒



    //网络状态
    public static final char ShopNetType_Connected = '\u0001';  // 在线
    public static final char ShopNetType_UnConnected = '\u0002';// 离线

    //退车类型
    public static final char ShopReturnStyle_Same = '\u0001';   // 同点还车
    public static final char ShopReturnStyle_AnyWhere = '\u0002';//任意还车

    //调度规则是否设置
    public static final char ShopDispatchRuleType_Setted = '\u0001';    // 设置过
    public static final char ShopDispatchRuleType_UnSet = '\u0000';     // 没设置

    //还车优惠是否有
    public static final char ShopRedPackage_Have = '\u0001';
    public static final char ShopRedPackage_UnHave = '\u0000';

    //取车奖励是否有
    public static final char ShopYelloPackage_Have = '\u0001';
    public static final char ShopYelloPackage_UnHave = '\u0000';


}
