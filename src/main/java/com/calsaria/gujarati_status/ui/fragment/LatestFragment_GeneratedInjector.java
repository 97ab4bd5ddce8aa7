package com.calsaria.gujarati_status.ui.fragment;

// Injects dependencies into a LatestFragment.
public interface LatestFragment_GeneratedInjector {

    /**
     * Takes only a LatestFragment; CatFragment is injected through a separate interface.
     */
    void injectLatestFragment(LatestFragment target);
}
