// Stand-in for the Ad Generation SDK's constants.
package com.socdm.d.adgeneration;

public class ADGConsts {
    public enum ADGMiddleware { cocos2dx }
}
