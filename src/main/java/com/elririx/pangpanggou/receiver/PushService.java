/*
 * Extends JPush's JCommonService unchanged; dump only forwards its arguments to the superclass.
 */
package com.elririx.pangpanggou.receiver;

import cn.jpush.android.service.JCommonService;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class PushService extends JCommonService {

    @Override
    protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(fd, writer, args);
    }

}
