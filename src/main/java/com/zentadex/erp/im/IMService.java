package com.zentadex.erp.im;

import cn.brivelin.arouter.IIMService;

/**
 * The app's instant-messaging service, registered with ServiceFactory at start.
 */
public class IMService implements IIMService {
}
