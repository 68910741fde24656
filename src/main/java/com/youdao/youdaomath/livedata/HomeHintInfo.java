/*
 * Holds the two parts of a home-hint response, FreePractice and Event, as nested beans with
 * getters and setters and no logic. Each reference is null until set, so a chain such as
 * getFreePractice().getFreePracticeVip() needs a null check at each step. Event, FreePractice and
 * FreePracticeVip are inner classes, not static ones, so code that creates them with new needs an
 * enclosing instance.
 */
package com.youdao.youdaomath.livedata;

/**
 * homeHint 接口返回的数据类型统一包装类
 */
public class HomeHintInfo {
    private FreePractice freePractice;
    private Event event;

    public FreePractice getFreePractice() {
        return freePractice;
    }

    public void setFreePractice(FreePractice freePractice) {
        this.freePractice = freePractice;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * 针对 home_hint 接口返回的 交互事件 做对应的实体类
     */
    public class Event {
        /**
         * The field is named isOnline, but the accessors isOnline()/setOnline() describe a
         * property named online, so field-based mapping and accessor-based mapping see different
         * names.
         */
        private boolean isOnline;
        private boolean christmasTime;

        public boolean isChristmasTime() {
            return christmasTime;
        }

        public void setChristmasTime(boolean christmasTime) {
            this.christmasTime = christmasTime;
        }

        public boolean isOnline() {
            return isOnline;
        }

        public void setOnline(boolean online) {
            isOnline = online;
        }
    }

    /**
     * 针对 home_hint 接口返回的 freePractice 做对应的实体类
     */
    public class FreePractice {
        /**
         * In the same way, the field is vip while its accessors say FreePracticeVip.
         */
        private FreePracticeVip vip;

        public FreePracticeVip getFreePracticeVip() {
            return vip;
        }

        public void setFreePracticeVip(FreePracticeVip freePracticeVip) {
            this.vip = freePracticeVip;
        }

        public class FreePracticeVip {
            private String content;
            private long vipNewKnowledgeItemUpdateTimestamp;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getVipNewKnowledgeItemUpdateTimestamp() {
                return vipNewKnowledgeItemUpdateTimestamp;
            }

            public void setVipNewKnowledgeItemUpdateTimestamp(long vipNewKnowledgeItemUpdateTimestamp) {
                this.vipNewKnowledgeItemUpdateTimestamp = vipNewKnowledgeItemUpdateTimestamp;
            }
        }
    }

}
