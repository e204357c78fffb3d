/*
 * Reorders the coupon entries of a UserCouponsData response in place, based on the list status
 * held in a query map. build stores the response and returns this, so calls chain as
 * build(data).sort(queryMap). sort maps the "status" value through CouponListStatus, picks one
 * comparator and returns the same response object. Every comparator puts the larger timestamp
 * first, so the newest entry leads. Unused and pay-select lists use creation time, used lists use
 * use time and expired lists use end of validity.
 */
package com.rental.coupon.model.data;

import com.soltevio.netmodule.bean.coupon.UserCouponsData;
import com.rental.coupon.enu.CouponListStatus;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

public class SortDataManager {
    /**
     * This holds the response last given to build. The sort methods work on it, so build must be
     * called first.
     */
    private UserCouponsData netData;

    public SortDataManager build(UserCouponsData data) {
        this.netData = data;
        return this;
    }

    public UserCouponsData sort(Map<String, String> queryMap) {
        // Without a "status" key the server's order is kept. A value that is not an integer makes
        // parseInt throw.
        if (queryMap.get("status") == null) {
            return netData;
        }
        int type = Integer.parseInt(queryMap.get("status"));
        CouponListStatus status = CouponListStatus.get(type);
        // A status other than the four cases below matches no branch, and the order is left
        // unchanged.
        switch (status) {
            case UN_USED_ALL:
                sortUnUsed();
                break;

            case USED:
                sortUsed();
                break;

            case EXPIRED:
                sortExpired();
                break;

            case PAY_SELECT:
                sortSelect();
                break;

        }
        return netData;
    }


    /**
     * 对未使用当优惠券进行排序  用获得时间排序
     */
    public void sortUnUsed() {
        //Json对象所在路径： 主  --》 PayloadBean  -->  List<ListBean>
        Collections.sort(netData.getPayload().getList(), new Comparator<UserCouponsData
                .PayloadBean.ListBean>() {
            @Override
            public int compare(UserCouponsData.PayloadBean.ListBean lhs, UserCouponsData
                    .PayloadBean.ListBean rhs) {
                // Creation times arrive as strings. If either one fails to parse, the pair
                // compares as equal. For example, 1700 against 1600 returns -1, so the 1700 entry
                // comes first.
                try {
                    long lhsTime = Long.parseLong(lhs.getCreatedAt());
                    long rhsTime = Long.parseLong(rhs.getCreatedAt());
                    if (lhsTime > rhsTime) {
                        return -1;
                    } else if (lhsTime < rhsTime) {
                        return 1;
                    }
                    return 0;
                } catch (Exception e) {

                }
                return 0;
            }
        });
    }

    /**
     * 对已过期当优惠券进行排序  用失效时间排序
     */
    public void sortExpired() {
        Collections.sort(netData.getPayload().getList(), new Comparator<UserCouponsData
                .PayloadBean.ListBean>() {
            @Override
            public int compare(UserCouponsData.PayloadBean.ListBean lhs, UserCouponsData
                    .PayloadBean.ListBean rhs) {
                // End times are already longs, so no parsing or exception handling is needed here;
                // the later expiry comes first.
                long lhsTime = lhs.getIndateEnd();
                long rhsTime = rhs.getIndateEnd();
                if (lhsTime > rhsTime) {
                    return -1;
                } else if (lhsTime < rhsTime) {
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * 对已使用当优惠券进行排序
     */
    public void sortUsed() {
        Collections.sort(netData.getPayload().getList(), new Comparator<UserCouponsData
                .PayloadBean.ListBean>() {
            @Override
            public int compare(UserCouponsData.PayloadBean.ListBean lhs, UserCouponsData
                    .PayloadBean.ListBean rhs) {
                // Use times are parsed like creation times, and a pair where either side fails to
                // parse compares as equal. For example, use times 500 and 900 place the 900 entry
                // first.
                try {
                    long lhsTime = Long.parseLong(lhs.getUseTime());
                    long rhsTime = Long.parseLong(rhs.getUseTime());
                    if (lhsTime > rhsTime) {
                        return -1;
                    } else if (lhsTime < rhsTime) {
                        return 1;
                    }
                    return 0;
                } catch (Exception e) {

                }
                return 0;
            }
        });
    }

    /**
     * 对待筛选当优惠券进行排序  用获取时间排序
     */
    public void sortSelect() {
        // The payment-selection list is ordered by creation time, newest first.
        Collections.sort(netData.getPayload().getList(), new Comparator<UserCouponsData
                .PayloadBean.ListBean>() {
            @Override
            public int compare(UserCouponsData.PayloadBean.ListBean lhs, UserCouponsData
                    .PayloadBean.ListBean rhs) {
                // Like sortUnUsed, a created time that is not numeric makes the pair compare as
                // equal instead of throwing out of Collections.sort.
                try {
                    long lhsTime = Long.parseLong(lhs.getCreatedAt());
                    long rhsTime = Long.parseLong(rhs.getCreatedAt());
                    if (lhsTime > rhsTime) {
                        return -1;
                    } else if (lhsTime < rhsTime) {
                        return 1;
                    }
                    return 0;
                } catch (Exception e) {

                }
                return 0;
            }
        });
    }

    /**
     * Returns the response last passed to build. It is sorted if sort has run since then.
     */
    public UserCouponsData getNetData() {
        return netData;
    }
}
