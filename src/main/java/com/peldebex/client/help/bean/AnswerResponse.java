package com.peldebex.client.help.bean;

import com.peldebex.client.framwork.response.BaseResponse;

import java.util.List;

/**
 * Each list stays null when its JSON array is missing from the reply.
 */
public final class AnswerResponse extends BaseResponse {
    public List goumai;
    public List huankuan;

    @Override
    public String toString() {
        return "AnswerResponse [goumai=" + goumai + ", huankuan=" + huankuan + "]";
    }
}
