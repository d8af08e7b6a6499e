/*
 * Wraps the generated authentication, client and tracker SOAP clients behind one shared instance
 * and turns each result into one ISOAPResult callback. Each public method builds a fresh service
 * client with an anonymous event handler and checks network reachability, except getMain; with no
 * network it answers through the callback at once instead of sending. Completion handlers pass the
 * result's Exception to ErrorManager.processError, and a true return counts as failure. sessionId
 * is filled from Set-Cookie by MyAuthenticationService, used here only by login, and the session
 * calls send it back as a Cookie header, so login must finish first.
 */
package com.lorvatro.followitmaps.SOAP;

import com.lorvatro.followitmaps.Model.Interfaces.ISOAPResult;
import com.lorvatro.followitmaps.Model.Managers.ErrorManager;
import com.lorvatro.followitmaps.R;
import com.lorvatro.followitmaps.SOAP.AuthenticationService.AuthenticationServiceSoap;
import com.lorvatro.followitmaps.SOAP.AuthenticationService.IServiceEvents;
import com.lorvatro.followitmaps.SOAP.AuthenticationService.OperationResult;
import com.lorvatro.followitmaps.SOAP.ClientService.ClientServiceSoap;
import com.lorvatro.followitmaps.SOAP.ClientService.Enums;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfClsPullPosition;
import com.lorvatro.followitmaps.SOAP.TrackerService.ArrayOfV_TrafficGPSTotal;
import com.lorvatro.followitmaps.SOAP.TrackerService.MainClass;
import com.lorvatro.followitmaps.SOAP.TrackerService.TrackerServiceSoap;
import com.lorvatro.followitmaps.SOAP.TrackerService.clsUnit;

import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.DateTime;
import org.ksoap2.HeaderProperty;

public class SOAPServiceManager {

    /**
     * Created eagerly at class load; getInstance always returns this same object, and its
     * sessionId is the state shared between calls.
     */
    private static final SOAPServiceManager instance = new SOAPServiceManager();
    public static final String REQUEST_COOKIE_KEY = "Cookie";
    /**
     * Header names: the session cookie arrives under Set-Cookie on responses and is sent back
     * under Cookie on requests.
     */
    public static final String RESPONSE_COOKIE_KEY = "Set-Cookie";

    /**
     * Session cookie value written by MyAuthenticationService after login; until then it is null
     * and the Cookie headers below are built with a null value.
     */
    public String sessionId;

    public static SOAPServiceManager getInstance(){
        return instance;
    }

    /**
     * Maps an authentication result to true or false. A null callback means nothing is reported;
     * an error flagged by processError gives false; otherwise Result, which must be a Boolean for
     * the cast to succeed, decides the value.
     */
    private void handleBasicResponse(ISOAPResult<Boolean> callback, OperationResult operationResult) {

        if (callback != null){
            if(!ErrorManager.getInstance().processError(operationResult.Exception)) {
                if ((Boolean) operationResult.Result) {
                    callback.onFinished(true);
                } else {
                    callback.onFinished(false);
                }
            } else {
                callback.onFinished(false);
            }
        }

    }

    /**
     * Same mapping for the client service's OperationResult, which is a separate class from the
     * authentication one.
     */
    private void handleBasicResponse(ISOAPResult<Boolean> callback, com.lorvatro.followitmaps.SOAP.ClientService.OperationResult operationResult) {

        if (callback != null){
            if(!ErrorManager.getInstance().processError(operationResult.Exception)) {
                if ((Boolean) operationResult.Result) {
                    callback.onFinished(true);
                } else {
                    callback.onFinished(false);
                }
            } else {
                callback.onFinished(false);
            }
        }

    }

    /**
     * Same mapping again for the tracker service's OperationResult type.
     */
    private void handleBasicResponse(ISOAPResult<Boolean> callback, com.lorvatro.followitmaps.SOAP.TrackerService.OperationResult operationResult) {

        if (callback != null){
            if(!ErrorManager.getInstance().processError(operationResult.Exception)) {
                if ((Boolean) operationResult.Result) {
                    callback.onFinished(true);
                } else {
                    callback.onFinished(false);
                }
            } else {
                callback.onFinished(false);
            }
        }

    }

    /**
     * Logs in through MyAuthenticationService, so the Set-Cookie response header becomes
     * sessionId. The callback can get three values: true on success, false when the server refuses
     * or processError flags an error, and null when there is no network. The completion path
     * tolerates a null callback, but the offline path calls it without a check.
     */
    public void loginWithUsernameAndPassword(final String username, final String password,final ISOAPResult<Boolean> callback) {
        AuthenticationServiceSoap service = new MyAuthenticationService(new IServiceEvents(){

            @Override
            public void Starting() {

            }

            @Override
            public void Completed(OperationResult operationResult) {

                handleBasicResponse(callback, operationResult);

            }
        });

        if (ErrorManager.getInstance().isNetworkReachable()) {
            // Sends the default locale with underscores turned into hyphens, e.g. en_US becomes
            // en-US; nothing else in the string is changed.
            String realCountry = Locale.getDefault().toString().replace("_", "-");
            service.LoginAsync(username, password, realCountry);
        } else {
            ErrorManager.getInstance().showErrorWithTitle(R.string.error_no_network, R.string.error_no_network_details);
            callback.onFinished(null);
        }

    }

    /**
     * Registers a new account without any Cookie header. Success gives true; every other status
     * gives false plus a dialog, with any status not listed falling to the password message. An
     * error flagged by processError gives null, and no network gives false with the no-network
     * dialog.
     */
    public void registerWithUsernameAndPassword(String username, String password, final ISOAPResult<Boolean> callback) {
        ClientServiceSoap clientServiceSoap = new ClientServiceSoap(new com.lorvatro.followitmaps.SOAP.ClientService.IServiceEvents() {
            @Override
            public void Starting() {

            }

            @Override
            public void Completed(com.lorvatro.followitmaps.SOAP.ClientService.OperationResult operationResult) {

                if(callback != null){
                    if(!ErrorManager.getInstance().processError(operationResult.Exception)) {
                        // Result must be a RegisterStatus for this cast; the switch chooses the
                        // dialog shown for each failure status.
                        Enums.RegisterStatus status = (Enums.RegisterStatus) operationResult.Result;
                        switch (status) {

                            case Success:
                                callback.onFinished(true);
                                break;
                            case AlreadyExisting:
                                ErrorManager.getInstance().showErrorWithTitle(R.string.error_register_already_existing, R.string.error_register_already_existing_details);
                                callback.onFinished(false);
                                break;
                            case Error:
                                ErrorManager.getInstance().showErrorWithTitle(R.string.error_register_error, R.string.error_register_error_details);
                                callback.onFinished(false);
                                break;
                            case InvalidAddress:
                                ErrorManager.getInstance().showErrorWithTitle(R.string.error_register_invalid_address, R.string.error_register_invalid_address_details);
                                callback.onFinished(false);
                                break;
                            default:
                                ErrorManager.getInstance().showErrorWithTitle(R.string.error_register_password, R.string.error_register_password_details);
                                callback.onFinished(false);
                                break;

                        }
                    } else {
                        callback.onFinished(null);
                    }
                }

            }
        });

        if (ErrorManager.getInstance().isNetworkReachable()) {
            clientServiceSoap.RegisterAsync(username, password, "");
        } else {
            ErrorManager.getInstance().showErrorWithTitle(R.string.error_no_network, R.string.error_no_network_details);
            callback.onFinished(false);
        }

    }

    /**
     * Asks the server to send a password-reset email, using the base client, so no cookie is read
     * or sent. The callback receives the server's Boolean unchanged, null when processError flags
     * an error, and null when offline; it is not null-checked on any path.
     */
    public void resetPassword(String userName, final ISOAPResult<Boolean> callback) {

        AuthenticationServiceSoap authenticationServiceSoap = new AuthenticationServiceSoap(new IServiceEvents() {
            @Override
            public void Starting() {

            }

            @Override
            public void Completed(OperationResult operationResult) {
                if(!ErrorManager.getInstance().processError(operationResult.Exception)) {
                    callback.onFinished((Boolean) operationResult.Result);
                } else {
                    callback.onFinished(null);
                }
            }
        });

        if (ErrorManager.getInstance().isNetworkReachable()) {
            authenticationServiceSoap.SendResetPasswordEmailAsync(userName);
        } else {
            ErrorManager.getInstance().showErrorWithTitle(R.string.error_no_network, R.string.error_no_network_details);
            callback.onFinished(null);
        }

    }

    /**
     * Fetches the MainClass data with the session cookie. Unlike the other calls it does no
     * reachability check and shows no offline dialog; any error flagged by processError gives
     * null.
     */
    public void getMain(final ISOAPResult<MainClass> callback){

        TrackerServiceSoap trackerServiceSoap = new TrackerServiceSoap(new com.lorvatro.followitmaps.SOAP.TrackerService.IServiceEvents() {
            @Override
            public void Starting() {

            }

            @Override
            public void Completed(com.lorvatro.followitmaps.SOAP.TrackerService.OperationResult operationResult) {
                if(!ErrorManager.getInstance().processError(operationResult.Exception)) {
                    callback.onFinished((MainClass) operationResult.Result);
                } else {
                    callback.onFinished(null);
                }
            }
        });

        // A new header list is built per call, so each request carries the sessionId current at
        // the moment of the call.
        trackerServiceSoap.httpHeaders = new ArrayList<>();
        trackerServiceSoap.httpHeaders.add(new HeaderProperty(REQUEST_COOKIE_KEY, getInstance().sessionId));
        trackerServiceSoap.GetMainAsync();

    }

    /**
     * Any completion without a flagged error counts as success, whatever Result holds. When
     * offline, the callback runs before the dialog is shown.
     */
    public void changePassword(String password, final ISOAPResult<Boolean> callback) {

        AuthenticationServiceSoap authenticationServiceSoap = new AuthenticationServiceSoap(new IServiceEvents() {
            @Override
            public void Starting() {

            }

            @Override
            public void Completed(OperationResult operationResult) {
                if(!ErrorManager.getInstance().processError(operationResult.Exception)) {
                    callback.onFinished(true);
                } else {
                    callback.onFinished(false);
                }
            }
        });

        if (ErrorManager.getInstance().isNetworkReachable()) {
            authenticationServiceSoap.httpHeaders = new ArrayList<>();
            authenticationServiceSoap.httpHeaders.add(new HeaderProperty(REQUEST_COOKIE_KEY, getInstance().sessionId));
            authenticationServiceSoap.ChangePasswordAsync(password);
        } else {
            callback.onFinished(false);
            ErrorManager.getInstance().showErrorWithTitle(R.string.error_no_network, R.string.error_no_network_details);
        }

    }

    /**
     * Invites a friend by email with the session cookie. Success gives true; every other status, a
     * flagged error or no network gives false, with a dialog for each status and for offline.
     * Error and any unlisted status share the same message.
     */
    public void inviteFriend(String email, final ISOAPResult<Boolean> callback) {

        ClientServiceSoap clientServiceSoap = new ClientServiceSoap(new com.lorvatro.followitmaps.SOAP.ClientService.IServiceEvents() {
            @Override
            public void Starting() {

            }

            @Override
            public void Completed(com.lorvatro.followitmaps.SOAP.ClientService.OperationResult operationResult) {
                if(!ErrorManager.getInstance().processError(operationResult.Exception)) {
                    Enums.AddFriendStatus status = (Enums.AddFriendStatus) operationResult.Result;
                    switch (status) {
                        case Success:
                            callback.onFinished(true);
                            break;
                        case InvalidAddress:
                            ErrorManager.getInstance().showErrorWithTitle(R.string.invite_friend_invalid_address, R.string.invite_friend_invalid_address_details);
                            callback.onFinished(false);
                            break;
                        case AlreadyExisting:
                            ErrorManager.getInstance().showErrorWithTitle(R.string.invite_friend_exists, R.string.invite_friend_exists_details);
                            callback.onFinished(false);
                            break;
                        case Error:
                            ErrorManager.getInstance().showErrorWithTitle(R.string.invite_friend_error, R.string.invite_friend_error_details);
                            callback.onFinished(false);
                            break;
                        default:
                            ErrorManager.getInstance().showErrorWithTitle(R.string.invite_friend_error, R.string.invite_friend_error_details);
                            callback.onFinished(false);
                            break;
                    }
                } else {
                    callback.onFinished(false);
                }
            }
        });

        if(ErrorManager.getInstance().isNetworkReachable()) {
            clientServiceSoap.httpHeaders = new ArrayList<>();
            clientServiceSoap.httpHeaders.add(new HeaderProperty(REQUEST_COOKIE_KEY,getInstance().sessionId));
            clientServiceSoap.AddFriendAsync(email,"");
        } else {
            callback.onFinished(false);
            ErrorManager.getInstance().showErrorWithTitle(R.string.error_no_network, R.string.error_no_network_details);
        }

    }

    /**
     * Uploads positions together with lastID and receives pulled positions back. A null Result is
     * replaced by an empty ArrayOfClsPullPosition, so the callback sees null only on a flagged
     * error or when offline; offline shows no dialog here.
     */
    public void uploadPosition(ArrayOfV_TrafficGPSTotal positions, int lastID, final ISOAPResult<ArrayOfClsPullPosition> callback){
        TrackerServiceSoap trackerServiceSoap = new TrackerServiceSoap(new com.lorvatro.followitmaps.SOAP.TrackerService.IServiceEvents() {
            @Override
            public void Starting() {

            }

            @Override
            public void Completed(com.lorvatro.followitmaps.SOAP.TrackerService.OperationResult operationResult) {
                if (!ErrorManager.getInstance().processError(operationResult.Exception)) {
                    ArrayOfClsPullPosition result = (ArrayOfClsPullPosition) operationResult.Result;
                        if (result == null) {
                            result = new ArrayOfClsPullPosition();
                        }
                    callback.onFinished(result);

                } else {
                    callback.onFinished(null);
                }
            }

        });
        if (ErrorManager.getInstance().isNetworkReachable()) {
            trackerServiceSoap.httpHeaders = new ArrayList<>();
            trackerServiceSoap.httpHeaders.add(new HeaderProperty(REQUEST_COOKIE_KEY, getInstance().sessionId));
            trackerServiceSoap.UploadPositionsAsync(positions, lastID);
        } else {
            callback.onFinished(null);
        }

    }

    /**
     * Unlike the other calls this uses the non-Async RegisterDeviceToken on the calling thread. A
     * thrown exception is printed and the callback gets false.
     */
    public void registerDeviceToken(String token, String type, final ISOAPResult<Boolean> callback){
        TrackerServiceSoap trackerServiceSoap = new TrackerServiceSoap(new com.lorvatro.followitmaps.SOAP.TrackerService.IServiceEvents() {
            @Override
            public void Starting() {

            }

            @Override
            public void Completed(com.lorvatro.followitmaps.SOAP.TrackerService.OperationResult operationResult) {
                if (!ErrorManager.getInstance().processError(operationResult.Exception)) {
                    callback.onFinished(true);
                } else {
                    callback.onFinished(false);
                }
            }
        });

        // When offline the callback gets false before the no-network dialog is shown; a thrown
        // exception in the synchronous call also gives false.
        if (ErrorManager.getInstance().isNetworkReachable()) {
            trackerServiceSoap.httpHeaders = new ArrayList<>();
            trackerServiceSoap.httpHeaders.add(new HeaderProperty(REQUEST_COOKIE_KEY, getInstance().sessionId));
            try {
                trackerServiceSoap.RegisterDeviceToken(token,type);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFinished(false);
            }
        } else {
            callback.onFinished(false);
            ErrorManager.getInstance().showErrorWithTitle(R.string.error_no_network, R.string.error_no_network_details);
        }

    }

    /**
     * Fetches positions of one unit between fromDate and toDate with the session cookie. As in
     * uploadPosition, a null Result becomes an empty array, so null means only a flagged error or
     * no network; offline here also shows the dialog.
     */
    public void getHistory(int UnitID, DateTime fromDate, DateTime toDate, final ISOAPResult<ArrayOfClsPullPosition> callback) {

        TrackerServiceSoap trackerServiceSoap = new TrackerServiceSoap(new com.lorvatro.followitmaps.SOAP.TrackerService.IServiceEvents() {
            @Override
            public void Starting() {

            }

            @Override
            public void Completed(com.lorvatro.followitmaps.SOAP.TrackerService.OperationResult operationResult) {
                if (!ErrorManager.getInstance().processError(operationResult.Exception)) {
                    ArrayOfClsPullPosition result = (ArrayOfClsPullPosition) operationResult.Result;
                        if(result == null){
                            result = new ArrayOfClsPullPosition();
                        }
                    callback.onFinished(result);
                } else {
                    callback.onFinished(null);
                }
            }
        });

        if (ErrorManager.getInstance().isNetworkReachable()) {
            trackerServiceSoap.httpHeaders = new ArrayList<>();
            trackerServiceSoap.httpHeaders.add(new HeaderProperty(REQUEST_COOKIE_KEY, getInstance().sessionId));
            trackerServiceSoap.GetPositionsAsync(UnitID,fromDate,toDate);
        } else {
            callback.onFinished(null);
            ErrorManager.getInstance().showErrorWithTitle(R.string.error_no_network, R.string.error_no_network_details);
        }

    }

    /**
     * Sends the unit with the session cookie. On success the Edited flag is cleared on the very
     * object the caller passed, which is why the parameter is final for the inner class; on error
     * or offline the flag keeps its value.
     */
    public void updateUnit(final clsUnit unit, final ISOAPResult<Boolean> callback) {

        TrackerServiceSoap trackerServiceSoap = new TrackerServiceSoap(new com.lorvatro.followitmaps.SOAP.TrackerService.IServiceEvents() {
            @Override
            public void Starting() {

            }

            @Override
            public void Completed(com.lorvatro.followitmaps.SOAP.TrackerService.OperationResult operationResult) {
                if (!ErrorManager.getInstance().processError(operationResult.Exception)) {
                    unit.Edited = false;
                    callback.onFinished(true);
                } else {
                    callback.onFinished(false);
                }
            }
        });

        if (ErrorManager.getInstance().isNetworkReachable()) {
            trackerServiceSoap.httpHeaders = new ArrayList<>();
            trackerServiceSoap.httpHeaders.add(new HeaderProperty(REQUEST_COOKIE_KEY, getInstance().sessionId));
            trackerServiceSoap.UpdateUnitAsync(unit);
        } else {
            callback.onFinished(false);
            ErrorManager.getInstance().showErrorWithTitle(R.string.error_no_network, R.string.error_no_network_details);
        }

    }

    /**
     * Same flow as updateUnit but sends the unit through UpdateFriendAsync; success likewise
     * clears Edited on the passed object.
     */
    public void updateFriend(final clsUnit unit, final ISOAPResult<Boolean> callback) {

        TrackerServiceSoap trackerServiceSoap = new TrackerServiceSoap(new com.lorvatro.followitmaps.SOAP.TrackerService.IServiceEvents() {
            @Override
            public void Starting() {

            }

            @Override
            public void Completed(com.lorvatro.followitmaps.SOAP.TrackerService.OperationResult operationResult) {
                if (!ErrorManager.getInstance().processError(operationResult.Exception)) {
                    unit.Edited = false;
                    callback.onFinished(true);
                } else {
                    callback.onFinished(false);
                }
            }
        });

        if (ErrorManager.getInstance().isNetworkReachable()) {
            trackerServiceSoap.httpHeaders = new ArrayList<>();
            trackerServiceSoap.httpHeaders.add(new HeaderProperty(REQUEST_COOKIE_KEY, getInstance().sessionId));
            trackerServiceSoap.UpdateFriendAsync(unit);
        } else {
            callback.onFinished(false);
            ErrorManager.getInstance().showErrorWithTitle(R.string.error_no_network, R.string.error_no_network_details);
        }

    }

    /**
     * Removes the unit through RemoveUnitAsync; true on error-free completion whatever Result
     * holds, false on a flagged error or when offline.
     */
    public void deleteUnit(clsUnit unit, final ISOAPResult<Boolean> callback) {

        TrackerServiceSoap trackerServiceSoap = new TrackerServiceSoap(new com.lorvatro.followitmaps.SOAP.TrackerService.IServiceEvents() {
            @Override
            public void Starting() {

            }

            @Override
            public void Completed(com.lorvatro.followitmaps.SOAP.TrackerService.OperationResult operationResult) {
                if (!ErrorManager.getInstance().processError(operationResult.Exception)) {
                    callback.onFinished(true);
                } else {
                    callback.onFinished(false);
                }
            }
        });

        if (ErrorManager.getInstance().isNetworkReachable()) {
            trackerServiceSoap.httpHeaders = new ArrayList<>();
            trackerServiceSoap.httpHeaders.add(new HeaderProperty(REQUEST_COOKIE_KEY, getInstance().sessionId));
            trackerServiceSoap.RemoveUnitAsync(unit);
        } else {
            callback.onFinished(false);
            ErrorManager.getInstance().showErrorWithTitle(R.string.error_no_network, R.string.error_no_network_details);
        }

    }

    /**
     * Looks up a unit by the given IMEI string. Whatever clsUnit the service returns is passed on
     * without a null check, while a flagged error or no network also gives null, so a null result
     * alone does not tell these cases apart.
     */
    public void searchUnit(String imei, final ISOAPResult<clsUnit> callback) {

        TrackerServiceSoap trackerServiceSoap = new TrackerServiceSoap(new com.lorvatro.followitmaps.SOAP.TrackerService.IServiceEvents() {
            @Override
            public void Starting() {

            }

            @Override
            public void Completed(com.lorvatro.followitmaps.SOAP.TrackerService.OperationResult operationResult) {
                if (!ErrorManager.getInstance().processError(operationResult.Exception)) {
                    clsUnit unit = (clsUnit) operationResult.Result;
                    callback.onFinished(unit);
                } else {
                    callback.onFinished(null);
                }
            }
        });

        if (ErrorManager.getInstance().isNetworkReachable()) {
            trackerServiceSoap.httpHeaders = new ArrayList<>();
            trackerServiceSoap.httpHeaders.add(new HeaderProperty(REQUEST_COOKIE_KEY, getInstance().sessionId));
            trackerServiceSoap.SearchUnitAsync(imei);
        } else {
            callback.onFinished(null);
            ErrorManager.getInstance().showErrorWithTitle(R.string.error_no_network, R.string.error_no_network_details);
        }

    }

    /**
     * Adds the unit through AddUserUnitAsync; true on error-free completion whatever Result holds,
     * false on a flagged error or when offline, and offline also shows the no-network dialog.
     */
    public void addUnit(clsUnit unit, final ISOAPResult<Boolean> callback) {

        TrackerServiceSoap trackerServiceSoap = new TrackerServiceSoap(new com.lorvatro.followitmaps.SOAP.TrackerService.IServiceEvents() {
            @Override
            public void Starting() {

            }

            @Override
            public void Completed(com.lorvatro.followitmaps.SOAP.TrackerService.OperationResult operationResult) {
                if (!ErrorManager.getInstance().processError(operationResult.Exception)) {
                    callback.onFinished(true);
                } else {
                    callback.onFinished(false);
                }
            }
        });

        if (ErrorManager.getInstance().isNetworkReachable()) {
            trackerServiceSoap.httpHeaders = new ArrayList<>();
            trackerServiceSoap.httpHeaders.add(new HeaderProperty(REQUEST_COOKIE_KEY, getInstance().sessionId));
            trackerServiceSoap.AddUserUnitAsync(unit);
        } else {
            callback.onFinished(false);
            ErrorManager.getInstance().showErrorWithTitle(R.string.error_no_network, R.string.error_no_network_details);
        }

    }

}
