package com.youdao.resourcify.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written by hand in the form room-compiler 2.6.1 generates for {@link ResourceDao}: Room 2.6.1
 * cannot read the Kotlin 2.1 metadata of this build's standard library, so kapt cannot run.
 */
@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourceDao_Impl implements ResourceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ResourceDataInfo> __insertionAdapterOfResourceDataInfo;

  private final EntityDeletionOrUpdateAdapter<ResourceDataInfo> __deletionAdapterOfResourceDataInfo;

  private final EntityDeletionOrUpdateAdapter<ResourceDataInfo> __updateAdapterOfResourceDataInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByResourceId;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public ResourceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResourceDataInfo = new EntityInsertionAdapter<ResourceDataInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `cacherecords` (`fileName`,`basePath`,`resourceId`,`product`,`version`,`touchTime`,`url`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ResourceDataInfo entity) {
        statement.bindString(1, entity.getFileName());
        statement.bindString(2, entity.getBasePath());
        statement.bindString(3, entity.getResourceId());
        statement.bindString(4, entity.getProduct());
        statement.bindLong(5, entity.getVersion());
        statement.bindLong(6, entity.getTouchTime());
        statement.bindString(7, entity.getUrl());
      }
    };
    this.__deletionAdapterOfResourceDataInfo = new EntityDeletionOrUpdateAdapter<ResourceDataInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `cacherecords` WHERE `resourceId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ResourceDataInfo entity) {
        statement.bindString(1, entity.getResourceId());
      }
    };
    this.__updateAdapterOfResourceDataInfo = new EntityDeletionOrUpdateAdapter<ResourceDataInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `cacherecords` SET `fileName` = ?,`basePath` = ?,`resourceId` = ?,`product` = ?,`version` = ?,`touchTime` = ?,`url` = ? WHERE `resourceId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ResourceDataInfo entity) {
        statement.bindString(1, entity.getFileName());
        statement.bindString(2, entity.getBasePath());
        statement.bindString(3, entity.getResourceId());
        statement.bindString(4, entity.getProduct());
        statement.bindLong(5, entity.getVersion());
        statement.bindLong(6, entity.getTouchTime());
        statement.bindString(7, entity.getUrl());
        statement.bindString(8, entity.getResourceId());
      }
    };
    this.__preparedStmtOfDeleteByResourceId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM cacherecords WHERE resourceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM cacherecords";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ResourceDataInfo item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfResourceDataInfo.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ResourceDataInfo item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfResourceDataInfo.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ResourceDataInfo item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfResourceDataInfo.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByResourceId(final String resourceId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByResourceId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, resourceId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByResourceId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public ResourceDataInfo getItemByUrl(final String url) {
    final String _sql = "SELECT * FROM cacherecords WHERE url = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, url);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfBasePath = CursorUtil.getColumnIndexOrThrow(_cursor, "basePath");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfTouchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "touchTime");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final ResourceDataInfo _result;
      if (_cursor.moveToFirst()) {
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpBasePath;
        _tmpBasePath = _cursor.getString(_cursorIndexOfBasePath);
        final String _tmpResourceId;
        _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final long _tmpTouchTime;
        _tmpTouchTime = _cursor.getLong(_cursorIndexOfTouchTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result = new ResourceDataInfo(_tmpFileName,_tmpBasePath,_tmpResourceId,_tmpProduct,_tmpVersion,_tmpTouchTime,_tmpUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ResourceDataInfo getItemByName(final String name) {
    final String _sql = "SELECT * FROM cacherecords WHERE fileName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfBasePath = CursorUtil.getColumnIndexOrThrow(_cursor, "basePath");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfTouchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "touchTime");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final ResourceDataInfo _result;
      if (_cursor.moveToFirst()) {
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpBasePath;
        _tmpBasePath = _cursor.getString(_cursorIndexOfBasePath);
        final String _tmpResourceId;
        _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final long _tmpTouchTime;
        _tmpTouchTime = _cursor.getLong(_cursorIndexOfTouchTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result = new ResourceDataInfo(_tmpFileName,_tmpBasePath,_tmpResourceId,_tmpProduct,_tmpVersion,_tmpTouchTime,_tmpUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ResourceDataInfo getItemByResourceId(final String resourceId) {
    final String _sql = "SELECT * FROM cacherecords WHERE resourceId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, resourceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfBasePath = CursorUtil.getColumnIndexOrThrow(_cursor, "basePath");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfTouchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "touchTime");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final ResourceDataInfo _result;
      if (_cursor.moveToFirst()) {
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpBasePath;
        _tmpBasePath = _cursor.getString(_cursorIndexOfBasePath);
        final String _tmpResourceId;
        _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final long _tmpTouchTime;
        _tmpTouchTime = _cursor.getLong(_cursorIndexOfTouchTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result = new ResourceDataInfo(_tmpFileName,_tmpBasePath,_tmpResourceId,_tmpProduct,_tmpVersion,_tmpTouchTime,_tmpUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getItemByTime(final long timeStamp, final Continuation<? super List<ResourceDataInfo>> $completion) {
    final String _sql = "SELECT * FROM cacherecords WHERE touchtime < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeStamp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ResourceDataInfo>>() {
      @Override
      @NonNull
      public List<ResourceDataInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfBasePath = CursorUtil.getColumnIndexOrThrow(_cursor, "basePath");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfTouchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "touchTime");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<ResourceDataInfo> _result = new ArrayList<ResourceDataInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceDataInfo _item;
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpBasePath;
            _tmpBasePath = _cursor.getString(_cursorIndexOfBasePath);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            final String _tmpProduct;
            _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final long _tmpTouchTime;
            _tmpTouchTime = _cursor.getLong(_cursorIndexOfTouchTime);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item = new ResourceDataInfo(_tmpFileName,_tmpBasePath,_tmpResourceId,_tmpProduct,_tmpVersion,_tmpTouchTime,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<ResourceDataInfo>> $completion) {
    final String _sql = "SELECT * FROM cacherecords";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ResourceDataInfo>>() {
      @Override
      @NonNull
      public List<ResourceDataInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfBasePath = CursorUtil.getColumnIndexOrThrow(_cursor, "basePath");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfTouchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "touchTime");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<ResourceDataInfo> _result = new ArrayList<ResourceDataInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceDataInfo _item;
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpBasePath;
            _tmpBasePath = _cursor.getString(_cursorIndexOfBasePath);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            final String _tmpProduct;
            _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final long _tmpTouchTime;
            _tmpTouchTime = _cursor.getLong(_cursorIndexOfTouchTime);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item = new ResourceDataInfo(_tmpFileName,_tmpBasePath,_tmpResourceId,_tmpProduct,_tmpVersion,_tmpTouchTime,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllSortedByTime(final Continuation<? super List<ResourceDataInfo>> $completion) {
    final String _sql = "SELECT * FROM cacherecords ORDER BY touchTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ResourceDataInfo>>() {
      @Override
      @NonNull
      public List<ResourceDataInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfBasePath = CursorUtil.getColumnIndexOrThrow(_cursor, "basePath");
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfTouchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "touchTime");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<ResourceDataInfo> _result = new ArrayList<ResourceDataInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ResourceDataInfo _item;
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpBasePath;
            _tmpBasePath = _cursor.getString(_cursorIndexOfBasePath);
            final String _tmpResourceId;
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
            final String _tmpProduct;
            _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final long _tmpTouchTime;
            _tmpTouchTime = _cursor.getLong(_cursorIndexOfTouchTime);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item = new ResourceDataInfo(_tmpFileName,_tmpBasePath,_tmpResourceId,_tmpProduct,_tmpVersion,_tmpTouchTime,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getVersion(final String resourceId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT version FROM cacherecords WHERE resourceId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, resourceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
