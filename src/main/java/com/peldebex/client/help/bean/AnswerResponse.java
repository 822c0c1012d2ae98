package com.peldebex.client.help.bean;

import com.peldebex.client.framwork.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Each list stays empty when its JSON array is missing from the reply.
 */
public final class AnswerResponse extends BaseResponse {
    public List goumai = new ArrayList();
    public List huankuan = new ArrayList();

    @Override
    public String toString() {
        return "AnswerResponse [goumai=" + goumai + ", huankuan=" + huankuan + "]";
    }
}
