package com.vivo.sdkplugin.account.form;

/**
 * The page that holds a form: it enables its commit button when the form's input passes.
 */
public interface ViewChangeListener {
    void setCommitEnabled(boolean enabled);
}
