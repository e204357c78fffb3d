/*
 * Extends DataGrabUserBean with a nested ExtendedParameters holding a search text and an isResult
 * flag, both kept as strings; Lombok generates all accessors.
 */
package com.soltevio.netmodule.bean.map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class TripPlanSearchGrabBean extends DataGrabUserBean {

    private ExtendedParameters extendedParameters;

    @Getter
    @Setter
    public static class ExtendedParameters {

        /**
         * searchText : 地点
         * isResult : 1
         */
        private String searchText;
        private String isResult;

    }
}
