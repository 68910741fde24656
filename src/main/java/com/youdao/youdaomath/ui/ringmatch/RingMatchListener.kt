package com.youdao.youdaomath.ui.ringmatch

/**
 * Values for challengeStatus in onAnimationEnd. 1 and 2 mean answering has ended, and 3 means the
 * challenge is still running.
 */
interface RingMatchListener {

    companion object {

        const val STATUS_CHALLENGE_SUCCESS = 1
        const val STATUS_CHALLENGE_FAIL = 2
        const val STATUS_IN_CHALLENGE = 3
    }

    /**
     * @param isAnswerRight 精灵仔判定本题 对  还是  错
     * @param challengeStatus  正在挑战 还是   答题结束(挑战成功 还是 失败)
     * @see RingMatchListener.STATUS_CHALLENGE_FAIL
     * @see RingMatchListener.STATUS_CHALLENGE_SUCCESS
     * @see RingMatchListener.STATUS_IN_CHALLENGE
     */
    fun onAnimationEnd(isAnswerRight:Boolean , challengeStatus:Int)
    fun onTimeout()
}
