package com.eltarix.yfb.bean;

/**
 * Title : EventBusBean
 * Description : EventBus通用状态类
 **/
public class EventBusBean {

    /**
     * Plain int with no fixed set of values here; the EventBusTag constants are what senders and
     * receivers agree on.
     */
    private int eventTag;              //通过 eventTag 来区分不同的EventBus事件

    private Long messageLong;          //EventBusBean内赋值 Long

    private String MessageString;      //EventBusBean内赋值 String

    private String MessageString2;      //EventBusBean内赋值 String

    private int messageInt;            //EventBusBean内赋值 int

    private Boolean messageBool;            //EventBusBean内赋值 Boolean

    public EventBusBean(int EveTag) {
        this.eventTag = EveTag;
    }


    public int getEventTag() {

        return eventTag;
    }

    public Boolean getMessageBool() {
        // A null or never-set messageBool reads as false, so callers cannot tell "not set" from
        // false. The field itself stays null.
        return messageBool == null ? false : messageBool;
    }

    public int getMessageInt() {
        return messageInt;
    }

    public Long getMessageLong() {
        // Null unless set or built with the three-argument constructor; auto-unboxing a null
        // result to long throws NullPointerException.
        return messageLong;
    }


    public String getMessageString() {
        return MessageString;
    }

    public String getMessageString2() {
        return MessageString2;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }

    public void setMessageBool(Boolean messageBool) {
        this.messageBool = messageBool;
    }

    public void setMessageInt(int messageInt) {
        this.messageInt = messageInt;
    }

    public void setMessageLong(Long messageLong) {
        this.messageLong = messageLong;
    }


    public void setMessageString(String messageString) {
        MessageString = messageString;
    }


    public void setMessageString2(String messageString2) {
        MessageString2 = messageString2;
    }


    /**
     * The primitive long is boxed, so messageLong is never null after this constructor. messageInt
     * stays 0 and messageBool reads as false.
     */
    public EventBusBean(int eventTag, long messageLong, String messageString) {
        this.eventTag = eventTag;
        this.messageLong = messageLong;
        MessageString = messageString;
    }


}
