package com.telrofen.welcome_sdk.data.remote.api;

import Tb.m;

import ef.a_2;
import ef.f_2;
import ef.i_2;
import ef.p_2;
import ef.t_2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Every method takes the station id under the "X-Incode-Hardware-Id" key; the two queue calls also
 * take queueName.
 */
public interface OmniQueueApi {

    @p_2("omni/queue/conference/add")
    m<ResponseBody> addToConferenceQueue(
            @i_2("X-Incode-Hardware-Id") String stationId,
            @t_2("queueName") String queueName,
            @a_2 RequestBody signature);

    @f_2("omni/queue/conference/index")
    m<ResponseBody> getConferenceQueue(
            @i_2("X-Incode-Hardware-Id") String stationId,
            @t_2("queueName") String queueName);

    @f_2("omni/get/interviewer-info")
    m<ResponseBody> getInterviewerInfo(
            @i_2("X-Incode-Hardware-Id") String stationId);

}
