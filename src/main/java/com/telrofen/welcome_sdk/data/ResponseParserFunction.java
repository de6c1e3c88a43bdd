/*
 * Serves as an RxJava Function that turns one emitted value into another through a static parser
 * or handler chosen by the constructor's int. The cases fall into groups: error mapping from a
 * Throwable, stream reshaping from an Observable or a List, FeatureConfig handling, a Q_2 input,
 * and parsing a ResponseBody into one of many response beans. The cast in the chosen case fixes
 * the type the upstream stage must emit.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.local.FeatureConfig;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent.ConsentSyncRepository;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.ResponseBodyParser;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.KybResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginDetails;
import com.telrofen.welcome_sdk.data.remote.beans.FlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.CorrectionState;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResult;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.data.remote.beans.FaceResult;
import com.telrofen.welcome_sdk.data.remote.beans.Regions;
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse;
import com.telrofen.welcome_sdk.data.remote.beans.QuestionAndAnswer;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResult;
import com.telrofen.welcome_sdk.data.remote.beans.NOM151ArchiveResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Q_2;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

// Maps the received value with the parser or handler picked by variant.
public final class ResponseParserFunction implements Function {
    /**
     * Set once and never range-checked, so a wrong number shows up as a ClassCastException or a
     * different bean, not as an error at construction.
     */
    public final int variant;

    public ResponseParserFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Cases 0 to 2 and 7 take a Throwable, 3 a Observable, 4 a List, 5 and 6 a FeatureConfig, and 21
        // a Q_2. All others take a ResponseBody. The default, reached by 29 and any unlisted
        // value, parses a ResponseSuccess.
        switch (this.variant) {
            case 0:
                // Cases 0 to 2 send a Throwable to three distinct repository error mappers, while
                // case 7 sends one to the consent sync repository, so the variant decides which
                // mapper sees a stream's failures.
                return IncodeWelcomeRepository.mapRemoteError((Throwable) obj);
            case 1:
                return IncodeWelcomeRepository.mapError((Throwable) obj);
            case 2:
                return IncodeWelcomeRepository.handleError((Throwable) obj);
            case 3:
                // Takes a whole Observable rather than a single item and returns whatever
                // transformStream builds from it.
                return IncodeWelcomeRepository.transformStream((Observable) obj);
            case 4:
                // Turns an emitted List into an Observable of its elements in list order; an empty
                // List gives an Observable that completes with no items.
                return Observable.fromIterable((List) obj);
            case 5:
                // Cases 5 and 6 both take a FeatureConfig but reach two different LocalDataSource
                // methods.
                return LocalDataSource.readFeatureConfig((FeatureConfig) obj);
            case 6:
                return LocalDataSource.mapFeatureConfig((FeatureConfig) obj);
            case 7:
                return ConsentSyncRepository.errorResult((Throwable) obj);
            case 8:
                // From here on most cases take a ResponseBody and hand it to a static parse-style
                // method on the bean type that case produces.
                return ResponseFaceLoginDetails.parse((ResponseBody) obj);
            case 9:
                return ServerConfig.parse((ResponseBody) obj);
            case 10:
                return KybResponse.fromResponse((ResponseBody) obj);
            case 11:
                return NOM151ArchiveResponse.parse((ResponseBody) obj);
            case 12:
                return ResponseIdScan.parse((ResponseBody) obj);
            case 13:
                return ConsentResult.parse((ResponseBody) obj);
            case 14:
                // Cases 14 and 27 use the shared ResponseBodyParser instead of a bean's own
                // parser, calling parseResult here and parseStatus in 27.
                return ResponseBodyParser.parseResult((ResponseBody) obj);
            case 15:
                return FaceResult.parse((ResponseBody) obj);
            case 16:
                return ResponseGetImages.parse((ResponseBody) obj);
            case 17:
                return Workflow.parse((ResponseBody) obj);
            case 18:
                return ResponseOCRData.parse((ResponseBody) obj);
            case 19:
                return FaceMatchResponse.parse((ResponseBody) obj);
            case 20:
                return FlowIndexes.parse((ResponseBody) obj);
            case 21:
                // Breaks the ResponseBody run by delegating to RemoteDataSource, so a ResponseBody
                // arriving here throws ClassCastException.
                return RemoteDataSource.unwrapResponse((Q_2) obj);
            case 22:
                return ResponseCreateSession.parse((ResponseBody) obj);
            case 23:
                return Regions.parse((ResponseBody) obj);
            case 24:
                return ResponseAddCurpV2.parse((ResponseBody) obj);
            case 25:
                return ResponseResult.parse((ResponseBody) obj);
            case 26:
                return CorrectionState.parse((ResponseBody) obj);
            case 27:
                return ResponseBodyParser.parseStatus((ResponseBody) obj);
            case 28:
                return QuestionAndAnswer.parse((ResponseBody) obj);
            default:
                return ResponseSuccess.parse((ResponseBody) obj);
        }
    }
}
