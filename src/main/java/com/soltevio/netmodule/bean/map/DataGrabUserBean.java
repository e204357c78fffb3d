package com.soltevio.netmodule.bean.map;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

/**
 * Des: 行为上报对象的基类，各上报对象（CommonGrabBean 等）继承它；
 * 子类的 equals 经 callSuper 也比较这里的内容。
 */
@EqualsAndHashCode
public class DataGrabUserBean implements Serializable {
}
