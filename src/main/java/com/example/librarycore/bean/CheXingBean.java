package com.example.librarycore.bean;

/**
 * One vehicle-type option: the same id and name fields as ModelsBean.
 */
public class CheXingBean extends ModelsBean {
}
