package androidx.room

import android.content.Intent
import android.os.Bundle

import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

import com.dream.baselib.utils.PreferenceHelper
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.App
import com.cyvalio.splash.ui.ActivityCollect
import com.cyvalio.splash.ui.SplashActivity
import com.cyvalio.splash.ui.SplashProgressCallback

import java.util.concurrent.Callable

import kotlin.jvm.functions.Function0
import kotlin.time.AbstractLongTimeSource

import kotlinx.coroutines.oOOOOu1e1oOOOOu554u1e1_2

import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

import okio.internal.ResourceFileSystem

/**
 * Runs one fixed action chosen by switchId against target. Each branch casts target to its own
 * type, so a mismatched pair throws ClassCastException when invoked, not when built.
 */
class SwitchFunction0(
    val target: Any,
    val switchId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any switchId outside 0..13, negative included, falls to the final branch.
        return when (switchId) {
            0 -> RoomDatabase.oOoOŞoOoO๓Ş(target as Callable<Any>)
            1 -> RoomDatabase.`O000oŠO000o͗Š`(target as Runnable)
            2 -> SharedSQLiteStatement.oOooOęoOooOၑę(target as SharedSQLiteStatement)
            3 -> AndroidSQLiteDriverConnectionPool.oOooOęoOooOၑę(target as AndroidSQLiteDriverConnectionPool)
            4 -> FrameworkSQLiteOpenHelper.oOooOęoOooOၑę(target as FrameworkSQLiteOpenHelper)
            5 -> with(target as App) {
                val context = this
                // Both checks must pass. An unset privacy flag reads as false, so nothing opens
                // before consent.
                if (PreferenceHelper.getBool("privacy_agreed", false) && AdManager.queryKeyState("bg_splash_ad")) {
                    context.startActivity(Intent(context, SplashActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putString("type","Foreground")
                        })
                        // Starting an activity from a context outside an activity task needs this
                        // flag.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                }
            }
            6 -> with(target as ActivityCollect) {
                countSelected()
            }
            7 -> with(target as SplashActivity) {
                (progressJob as oOOOOu1e1oOOOOu554u1e1_2).o000oƣo000o০ƣ()
                // A false return means no ad was shown, so home opens at once. Otherwise the
                // callback continues the flow.
                if (!AdManager.showFullScreenAd(
                        "splash_ad",
                        this,
                        SplashProgressCallback(this)
                    )
                ) {
                    navigateToHome()
                }
            }
            8 -> AbstractLongTimeSource.oOooOęoOooOၑę(target as AbstractLongTimeSource)
            9 -> Handshake.oOooOęoOooOၑę(target as Function0<*>)
            10 -> ConnectPlan.oOooOęoOooOၑę(target as Handshake)
            11 -> Http2Connection.`O000oŠO000o͗Š`(target as Http2Connection)
            12 -> RealWebSocket.oOoOŞoOoO๓Ş(target as RealWebSocket)
            13 -> RealWebSocket.oOoooĚoOoooюĚ(target as WebSocketWriter)
            else -> ResourceFileSystem.oOooOęoOooOၑę(target as ResourceFileSystem)
        }
    }
}
