/*
 * Stand-in for the maker's content SDK: what a feed load asks for (channel, page size, timeout,
 * look) and who hears the answer.
 */
package com.xm.ark.content.base.info;

public final class InfoParams {

    private final String channel;
    private String subChannelId = "";
    private int pageSize = 10;
    private int requestTimeout = 10000;
    private boolean darkMode;
    private InfoTextSize textSize = InfoTextSize.NORMAL;
    private InfoListener listener;

    private InfoParams(String channel) {
        this.channel = channel;
    }

    public static Builder newBuilder(String channel) {
        return new Builder(channel);
    }

    public String getChannel() {
        return channel;
    }

    public String getSubChannelId() {
        return subChannelId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public InfoTextSize getTextSize() {
        return textSize;
    }

    public InfoListener getListener() {
        return listener;
    }

    public static final class Builder {
        private final InfoParams params;

        Builder(String channel) {
            params = new InfoParams(channel);
        }

        public Builder baiduSubChannelId(String subChannelId) {
            params.subChannelId = subChannelId;
            return this;
        }

        public Builder pageSize(int pageSize) {
            params.pageSize = pageSize;
            return this;
        }

        public Builder requestTimeout(int requestTimeout) {
            params.requestTimeout = requestTimeout;
            return this;
        }

        public Builder darkMode(boolean darkMode) {
            params.darkMode = darkMode;
            return this;
        }

        public Builder textSize(InfoTextSize textSize) {
            params.textSize = textSize;
            return this;
        }

        public Builder listener(InfoListener listener) {
            params.listener = listener;
            return this;
        }

        public InfoParams build() {
            return params;
        }
    }
}
