package com.calsaria.gujarati_status.ui.fragment;

// Injects dependencies into a CatFragment.
public interface CatFragment_GeneratedInjector {

    /**
     * Takes only a CatFragment; LatestFragment uses its own separate injector interface.
     */
    void injectCatFragment(CatFragment target);
}
