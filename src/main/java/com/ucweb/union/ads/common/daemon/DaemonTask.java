package com.ucweb.union.ads.common.daemon;

/** 守护进程任务的标记类 */
public abstract class DaemonTask { }
