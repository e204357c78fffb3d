/*
 * Callback through which an owner receives a ViewBinding instance for its charge screen.
 */
package com.rental.histotyorder.view;

import com.soltevio.framework.view.ViewBinding;

public interface IChargeViewBindingUpdater {
    void updateViewBind(ViewBinding viewBinding);
}
