package com.eltarix.yfb.bean;

import java.io.Serializable;

public class JpushBean implements Serializable {
    public String msg_id;
    public String n_content;
    public JpushMsgBean n_extras;
    public String n_title;
    public byte rom_type;

    @Override
    public String toString() {
        // n_extras is printed through its own toString, which leaves out pushInfo and
        // pushInfobean.
        return "msg_id:" + msg_id + "； n_content:" + n_content + "; n_extras:" + n_extras + "; n_title:" + n_title
                + "; rom_type:" + rom_type;
    }
}
