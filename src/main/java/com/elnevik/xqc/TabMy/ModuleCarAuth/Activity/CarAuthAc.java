/*
 * Plain screen titled 车辆认证, built entirely by PlainAc and with no start helper of its own.
 */
package com.elnevik.xqc.TabMy.ModuleCarAuth.Activity;

import com.elnevik.xqc.Base.PlainAc;

public class CarAuthAc extends PlainAc {

    public CarAuthAc() {
        super("车辆认证");
    }
}
