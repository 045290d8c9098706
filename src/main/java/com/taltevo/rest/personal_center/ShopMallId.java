/*
 * Pairs each constant with two Integer keys, a code and a namespace id, and resolves a constant
 * from either one. Both lookups scan values() in declaration order, compare with equals and return
 * null for null or unmatched input. No two constants share a code, and no two share a namespace
 * id, so at most one constant can match either lookup.
 */
package com.taltevo.rest.personal_center;

public enum ShopMallId {	
	OA(1, 1),
	YUQUAN(1999935, 999936),
	ZHONGKE(1999938, 999939),
	TIANQI(1999943, 999944),
	ZHIGU(1999944, 999945),
	JUBIAN(1999945, 999946),
	ZHIHUIKONGGANG(1999946, 999947),
	GUOMAOFUWU(1999947, 999948),
	ZHIHUIYINGXING(1999949, 999950),
	DINGFENGHUI(1999950, 999951),
	CHUANGJIHE(1999951, 999952),
	WANZHIHUI(1999952, 999953),
	XINWEICHUANGYUAN(1999953, 999954),
	HUISHENGHUO(1999955, 999956),
	GUANGXINGYUAN(1999957, 999958),
	QIDIXIANGSHAN(1999958, 999959),
	ZHIFUHUI(1999960, 999961),
	TEFAXINXIGANG(1999961, 999962),
	LUFU(1999962, 999963),
	KAITAI(1999964, 999965),
	DASHAHE(1999966, 999967),
	GUOMAOQUAN(1999967, 999968),
	CHANGFAZHAN(1999968, 999969),
	HULIANWANG(1999969, 999970),
	ZHANGJIANGGAOKE(1999970, 999971),
	JUNMINGRONGHE(1999971, 999972),
	BAOJI(1999972, 999973),
	JIADINGXINCHENG(1999973, 999974),
	RONGCHAO(1999974, 999975),
	NANSHANYUNGU(1999975, 999976),
	CHUANGMENGYUAN(1999976, 999977),
	KUANGLIZHIDI(1999977, 999978),
	GUANGDA(1999978, 999979),
	QUANZHIKEJI(1999979, 999980),
	WANKEXINGSHANGHUI(1999980, 999981),
	QIANGHUATIANAN(1999981, 999982),
	KEXING(1999982, 999983),
	QINGHUAXNIXIGANG(1999983, 999984),
	HUARUNOE(1999984, 999985),
	CHUANGYUAN(1999985, 999986),
	SHENZHENWAN(1999986, 999987),
	
	AITEJIA(1999987, 999988),
	IBASE(1999988, 999989),
	CHUNENG(1999989, 999990),
	JINDIWEIXIN(1999990, 999991),
	SHENYEWUYE(1999991, 999992),
	HAIANWUYE(1999992, 999993),
	LONGGANGZHIHUI(1999993, 999994),
	JINYUJIAYE(1999994, 999995),
	SHANGHAILIANTONG(1999995, 999996),
	ZUOLINFUWU(1999996, 999997),
	HUAWEI(1999997,999998),
	XUNMEI(1999998, 999999),
	KEJIYUAN(1999999, 1000000),
	ZUOLIN(2000000, 2),
	ZHUOYUEFUYE(4000000, 400001),
	HANGZHOUYUEKONGJIAN(4999956, 999957);
	
	/**
	 * Looked up by fromCode and exposed by getCode; for every constant except OA it differs from
	 * namespaceId, so the two keys are not interchangeable.
	 */
	private Integer code;
	/**
	 * Has no getter; only fromNamespaceId reads it, which an enum may do with its own private
	 * field.
	 */
	private Integer namespaceId; 
	
	private ShopMallId(Integer code, Integer namespaceId) {
		this.code = code;
		this.namespaceId = namespaceId;
	}
	
	public Integer getCode() {
		return this.code;
	}
	
	/**
	 * Example: fromCode(1999935) returns YUQUAN, while fromCode(999936), YUQUAN's namespace id,
	 * matches no code and returns null.
	 */
	public static ShopMallId fromCode(Integer code) {  
        if(code != null) {
            for(ShopMallId pet : ShopMallId.values()) {
                if(code.equals(pet.getCode())) {
                    return pet;
                }
            }
        }
        return null;
    }
	
	/**
	 * Example: fromNamespaceId(2) returns ZUOLIN, whose code is 2000000; fromNamespaceId(1)
	 * returns OA, the one constant whose two keys are equal.
	 */
	public static ShopMallId fromNamespaceId(Integer namespaceId) {  
        if(namespaceId != null) {
            for(ShopMallId pet : ShopMallId.values()) {
                if(namespaceId.equals(pet.namespaceId)) {
                    return pet;
                }
            }
        }
        return null;
    }
}
