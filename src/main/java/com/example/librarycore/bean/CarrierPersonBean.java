package com.example.librarycore.bean;

/**
 * One waybill row of a carrier's own list: the same fields as ShipperWaybillBean.
 */
public class CarrierPersonBean extends ShipperWaybillBean {
}
