/*
 * Describes paid jigsaw puzzles as a two-level tree. The outer model holds a list of
 * PayJigsawInfo, and each PayJigsawInfo holds a list of JigsawImgInfo pieces. The nested classes
 * are static, so puzzles and pieces can be built without an outer instance. All accessors read or
 * write fields directly, with no checks or copies. Lists returned by getters are the stored
 * instances, so a change made through one reference is seen by every holder of it.
 */
package com.youdao.youdaomath.datamodel;

import java.util.List;

public class JigsawInfoDataModel extends BaseNetWorkJsonDataModel{
    /**
     * Null until set; callers that iterate it need their own null check.
     */
    private List<PayJigsawInfo> payJigsawList;

    public List<PayJigsawInfo> getPayJigsawList() {
        return payJigsawList;
    }

    public void setPayJigsawList(List<PayJigsawInfo> payJigsawList) {
        this.payJigsawList = payJigsawList;
    }

    /**
     * One puzzle, holding its identifiers, its state codes, its piece size, the course id it
     * carries and its list of pieces.
     */
    public static class PayJigsawInfo{
        /**
         * 1.坐标（付费拼图碎片的序号）
         * 2.付费拼图碎片的数量
         */

        private List<JigsawImgInfo> piecesList;

        /**
         * 付费拼图的id
         */
        private long payJigsawId;

        /**
         * 资料id
         */
        private String resourceId;

        /**
         * 发布状态，0=未发布、1=已发布
         */
        private int publishState;

        /**
         * 已获得碎片数量
         */
        private int acquisitionNumber;

        /**
         * 集换社商品名称
         */
        private String productName;

        /**
         * Stored apart from productName; nothing here keeps the two names in step.
         */
        private String payJigsawName;

        /**
         * 领奖状态，0=未领取、1=已领取
         */
        private int prizeState;

        /**
         * 逻辑删除标记，1=删除
         */
        private boolean deleted;

        /**
         * 排序规则
         */
        private int order;

        /**
         * 碎片高度
         */
        private int height;

        /**
         * 碎片宽度
         */
        private int width;

        /**
         * 课程id
         */
        private long payCourseId;

        public List<JigsawImgInfo> getPiecesList() {
            return piecesList;
        }

        public void setPiecesList(List<JigsawImgInfo> piecesList) {
            this.piecesList = piecesList;
        }

        public long getPayJigsawId() {
            return payJigsawId;
        }

        public void setPayJigsawId(long payJigsawId) {
            this.payJigsawId = payJigsawId;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public int getPublishState() {
            return publishState;
        }

        /**
         * Stores any int; the documented 0 and 1 are not enforced here.
         */
        public void setPublishState(int publishState) {
            this.publishState = publishState;
        }

        public int getAcquisitionNumber() {
            return acquisitionNumber;
        }

        /**
         * Kept apart from the pieces' acquisition flags; nothing here recounts it from piecesList,
         * so the two can disagree if set separately.
         */
        public void setAcquisitionNumber(int acquisitionNumber) {
            this.acquisitionNumber = acquisitionNumber;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPayJigsawName() {
            return payJigsawName;
        }

        public void setPayJigsawName(String payJigsawName) {
            this.payJigsawName = payJigsawName;
        }

        public int getPrizeState() {
            return prizeState;
        }

        /**
         * Like publishState, accepts any int; a puzzle whose state was never set reads 0.
         */
        public void setPrizeState(int prizeState) {
            this.prizeState = prizeState;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        /**
         * height and width are plain ints with no unit fixed by this class.
         */
        public void setWidth(int width) {
            this.width = width;
        }

        public long getPayCourseId() {
            return payCourseId;
        }

        public void setPayCourseId(long payCourseId) {
            this.payCourseId = payCourseId;
        }
    }

    /**
     * One piece, holding both a dark and a lit resource id together with the acquisition flag;
     * choosing which id to show is left to the caller.
     */
    public static class JigsawImgInfo{
        /**
         * 拼图暗资源id
         */
        private String darkResourceId;

        /**
         * 拼图亮资源id
         */
        private String resourceId;

        /**
         * 碎片排序
         */
        private int pieceOrder;

        /**
         * 付费拼图id
         */
        private long payJigsawId;
        /**
         * 付费拼图碎片id
         */
        private long payJigsawPieceId;

        /**
         * 用户是否已获得碎片，false=无、true=有
         */
        private boolean acquisition;

        public String getDarkResourceId() {
            return darkResourceId;
        }

        public void setDarkResourceId(String darkResourceId) {
            this.darkResourceId = darkResourceId;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        /**
         * pieceOrder is not checked against the number of pieces in the parent's piecesList.
         */
        public int getPieceOrder() {
            return pieceOrder;
        }

        public void setPieceOrder(int pieceOrder) {
            this.pieceOrder = pieceOrder;
        }

        public long getPayJigsawId() {
            return payJigsawId;
        }

        /**
         * Repeats the puzzle id, so a piece can be tied back to its PayJigsawInfo without holding
         * a reference to it.
         */
        public void setPayJigsawId(long payJigsawId) {
            this.payJigsawId = payJigsawId;
        }

        public long getPayJigsawPieceId() {
            return payJigsawPieceId;
        }

        public void setPayJigsawPieceId(long payJigsawPieceId) {
            this.payJigsawPieceId = payJigsawPieceId;
        }

        public boolean isAcquisition() {
            return acquisition;
        }

        /**
         * Defaults to false, so a piece whose flag was never set counts as not obtained.
         */
        public void setAcquisition(boolean acquisition) {
            this.acquisition = acquisition;
        }
    }
}
