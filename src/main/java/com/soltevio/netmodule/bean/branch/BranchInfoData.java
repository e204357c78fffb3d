package com.soltevio.netmodule.bean.branch;

/**
 * 网点信息：与 getBranchDetailById 同一接口，按 BranchDetailData 的结构解析
 */
public class BranchInfoData extends BranchDetailData {
}
