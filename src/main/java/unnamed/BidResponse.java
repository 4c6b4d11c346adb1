/*
 * Holds a bid response parsed with fastjson; the JSONField names map short wire keys (token, nbr,
 * seatbid, bid, nurl, lurl, price) onto descriptive public fields. Data nests as response, then a
 * list of seat bids, then a list of bids.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {

    /**
     * token
     */
    @JSONField(name = "token")
    public String accessToken;

    /**
     * 无广告返回
     */
    @JSONField(name = "nbr")
    public String noBidReason;

    /**
     * 竞价结果
     */
    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    public static class SeatBid {
        /**
         * 竞价结果
         */
        @JSONField(name = "bid")
        public List<Bid> bids;

        /**
         * Price is kept as a String, so callers do any numeric parsing themselves.
         */
        public static class Bid {
            /**
             * 获胜上报
             */
            @JSONField(name = "nurl")
            public String winNoticeUrl;

            /**
             * 失败上报
             */
            @JSONField(name = "lurl")
            public String lossUrl;

            /**
             * 竞价价格
             */
            @JSONField(name = "price")
            public String price;

        }
    }
}
