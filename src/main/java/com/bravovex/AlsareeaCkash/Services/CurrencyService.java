/*
 * Declares Retrofit endpoints under the Currency, Rsi, MHML and Login prefixes that decode lists
 * of CurrencyModel, Ajnk, NEmbl, Oprat or opraty. Lookups with no input use plain GET. Filtered
 * lookups pass their input either as query parameters or as a request body serialised by the
 * Retrofit instance's converter. Each method only builds a Call, so no request leaves until the
 * caller runs execute() or enqueue(). A Call can run only once, so a retry needs clone().
 */
package com.bravovex.AlsareeaCkash.Services;

import com.bravovex.AlsareeaCkash.Models.Ajnk;
import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.NEmbl;
import com.bravovex.AlsareeaCkash.Models.Oprat;
import com.bravovex.AlsareeaCkash.Models.opraty;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CurrencyService {

    /**
     * The three no-argument GETs that follow differ only by path, and each decodes its reply as a
     * list of CurrencyModel.
     */
    @GET("Currency/get2o")
    public Call<List<CurrencyModel>> getCuro();

    @GET("Currency/get2")
    public Call<List<CurrencyModel>> getCurrency();

    @GET("Currency/get2newhh")
    public Call<List<CurrencyModel>> getCurrencynhh();

    /**
     * rmss is sent as the query parameter PRORAMZAMLH. Retrofit URL-encodes it and drops the
     * parameter from the URL when rmss is null.
     */
    @GET("Currency/set1yudvlmutyiouo")
    public Call<List<CurrencyModel>> getCurrencynbv(@Query("PRORAMZAMLH") String rmss);

    /**
     * Unlike the GETs above, this sends the whole CurrencyModel as the request body, so every
     * field the converter serialises reaches the server.
     */
    @POST("Currency/get2regis")
    public Call<List<CurrencyModel>> getCurrencyregis(@Body CurrencyModel currencymodel);

    @POST("Currency/set1254mbln")
    public Call<List<Ajnk>> getCurrec(@Body Ajnk paymentrecord);

    /**
     * This method and the next five share one signature and differ only by path. The six arguments
     * become the query parameters PROOCRGM, PROTRIH, PROPIAN, PROHSABYR, PROHSABTPP and
     * PRORAMZAMLH, in that order. The int and double are primitives, so those two parameters are
     * always sent. The double uses Java's string form, so an amount of 250 goes out as
     * PROHSABYR=250.0. Null strings are left out of the URL.
     */
    @GET("Currency/set1254mblmttty")
    public Call<List<NEmbl>> getCurrenctty(@Query("PROOCRGM") int id,
                                           @Query("PROTRIH") String tar,
                                           @Query("PROPIAN") String num,
                                           @Query("PROHSABYR") double dop,
                                           @Query("PROHSABTPP") String htp,
                                           @Query("PRORAMZAMLH") String rm);

    @GET("Currency/set1254mblmtttytamqq")
    public Call<List<NEmbl>> getCurrencttytamqq(@Query("PROOCRGM") int id,
                                                 @Query("PROTRIH") String tar,
                                                 @Query("PROPIAN") String num,
                                                 @Query("PROHSABYR") double dop,
                                                 @Query("PROHSABTPP") String htp,
                                                 @Query("PRORAMZAMLH") String rm);
    @GET("Currency/set1254mblmtttytamagma")
    public Call<List<NEmbl>> getCurrencttytamagma(@Query("PROOCRGM") int id,
                                                @Query("PROTRIH") String tar,
                                                @Query("PROPIAN") String num,
                                                @Query("PROHSABYR") double dop,
                                                @Query("PROHSABTPP") String htp,
                                                @Query("PRORAMZAMLH") String rm);

    @GET("Currency/set1254mblmtttytamagmnna")
    public Call<List<NEmbl>> getCurrencttytamama(@Query("PROOCRGM") int id,
                                                  @Query("PROTRIH") String tar,
                                                  @Query("PROPIAN") String num,
                                                  @Query("PROHSABYR") double dop,
                                                  @Query("PROHSABTPP") String htp,
                                                  @Query("PRORAMZAMLH") String rm);
    @GET("Currency/Amset1254mblmtttytamagma")
    public Call<List<NEmbl>> AmgetCurrencttytamagma(@Query("PROOCRGM") int id,
                                                  @Query("PROTRIH") String tar,
                                                  @Query("PROPIAN") String num,
                                                  @Query("PROHSABYR") double dop,
                                                  @Query("PROHSABTPP") String htp,
                                                  @Query("PRORAMZAMLH") String rm);

    @GET("Currency/set1254mblmtttytam")
   public Call<List<NEmbl>> getCurrencttytam(@Query("PROOCRGM") int id,
                                          @Query("PROTRIH") String tar,
                                          @Query("PROPIAN") String num,
                                          @Query("PROHSABYR") double dop,
                                          @Query("PROHSABTPP") String htp,
                                          @Query("PRORAMZAMLH") String rm);

    /**
     * Sends an NEmbl as the request body instead of as query parameters, so none of its values
     * appear in the URL.
     */
    @POST("Currency/set1254mblmtttyiouo")
    public Call<List<NEmbl>> getCurrencttynew(@Body NEmbl embl);

    /**
     * The Ajnk methods (getCurrec, this one, ppkset1254mblnm and getCurrencmtn2) all post the
     * record and expect a list of Ajnk. An empty list is a valid reply and is distinct from a
     * failure, which arrives through onFailure or as a non-2xx Response whose body() is null.
     */
    @POST("Currency/set1254mblntam")
    public Call<List<Ajnk>> getCurrectam(@Body Ajnk paymentrecord);

    @POST("Currency/ppkset1254mblnm")
    public Call<List<Ajnk>> ppkset1254mblnm(@Body Ajnk paymentrecord);

    @POST("Currency/set1254mblmt")
    public Call<List<NEmbl>> getCurrenc(@Body NEmbl nembl);

    @POST("Currency/pplmset1254mblmtj")
    public Call<List<NEmbl>> pplmset1254mblmtj(@Body NEmbl nembl);

    /**
     * Sends only three of the query parameters used by the set1254mbl GETs, with no int or double,
     * so each one can be dropped from the URL by passing null.
     */
    @GET("Currency/segetgrop4mbla")
    public Call<List<NEmbl>> getCurrencyy(@Query("PROTRIH") String tar,
                                          @Query("PROPIAN") String num,
                                          @Query("PROHSABTPP") String htp);

    @POST("Currency/set1254mblmtn")
    public Call<List<NEmbl>> getCurrencmtn(@Body NEmbl nembl);

    @POST("Currency/set1254mblmtnn")
    public Call<List<Ajnk>> getCurrencmtn2(@Body Ajnk paymentrecord);

    @POST("Currency/pplmset1ysalmtj")
    public Call<List<NEmbl>> pplmset1ysalmtj(@Body NEmbl nembl);

    /**
     * Posts a CurrencyModel to a different route than getCurrencyregis, and both decode a
     * CurrencyModel list.
     */
    @POST("Currency/getAccAmbygrops")
    public Call<List<CurrencyModel>> getCurrecAmbygro(@Body CurrencyModel cnf);

    /**
     * From here the paths leave the Currency prefix for Rsi, MHML and Login. Transn alone uses
     * Oprat; every later method posts and receives opraty.
     */
    @POST("Rsi/set5qstat")
    public Call<List<Oprat>> Transn(@Body Oprat oprat);

    @POST("Rsi/nmrtset5qstat")
    public Call<List<opraty>> Transnnm(@Body opraty opraty);

    @POST("Rsi/nmrtset5qstatvnb")
    public Call<List<opraty>> Transnnmnot(@Body opraty opraty);

    @POST("Rsi/nmrtset5qstatvnbnotyret")
    public Call<List<opraty>> Transinnmnonot(@Body opraty opraty);

    @POST("Rsi/nmrtseuitvnbnotyret")
    public Call<List<opraty>> Tranuysinnmnonot(@Body opraty opraty);

    /**
     * These three MHML methods differ only by their path suffix (Rp, Rpp, Rppsd), so picking the
     * wrong method sends the same body to another route with no error.
     */
    @POST("MHML/nmrtset5qstatRp")
    public Call<List<opraty>> TransnnmRp(@Body opraty opraty);

    @POST("MHML/nmrtset5qstatRpp")
    public Call<List<opraty>> TransnnmRpp(@Body opraty opraty);

    @POST("MHML/nmrtset5qstatRppsd")
    public Call<List<opraty>> TransnnmRppsd(@Body opraty opraty);

    @POST("Login/sndnmrtset5qstatRp")
    public Call<List<opraty>> TraiopnnmRp(@Body opraty opraty);

}
