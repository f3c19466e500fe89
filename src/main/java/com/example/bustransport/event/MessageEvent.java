package com.example.bustransport.event;

/**
 * EventBus event with a public payload. Subscribers read message directly; MineFragment reacts
 * only when it equals "". setResult stores an extra object (WaybillDetailActivity passes the loaded
 * WaybillDetailBean), which no subscriber reads at present.
 */
public class MessageEvent<T> {

    public T message;
    private Object result;

    public MessageEvent(T message) {
        this.message = message;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
