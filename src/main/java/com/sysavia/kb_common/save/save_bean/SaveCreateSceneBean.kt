/*
 * Defines a tree of Parcelable beans that caches generated sub-scene state so it can be passed
 * through an Android Parcel. SaveCreateSceneBean groups lists of SaveBean under string keys. Each
 * SaveBean carries two timestamps, ids, a scene type and optional nested Parcelables. The last of
 * these, OriginData, holds a page index plus three optional nested objects. Each class writes its
 * fields in a fixed sequence in writeToParcel, and its Parcel constructor reads them back in that
 * same sequence, so the two must always be edited together.
 */
package com.sysavia.kb_common.save.save_bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the saved bean lists by key. A null map is written as a null key list and comes back as an
 * empty map, not as null.
 */
class SaveCreateSceneBean(
    var map: Map<String, ArrayList<SaveBean>>? = null

) : Parcelable {

    // Parcel layout: the key list first, then one SaveBean list per key in the same order
    constructor(parcel: Parcel) : this(
        parcel.run {
            // When the map was null, the writer stored a null key list, so keys is null here, the
            // loop is skipped and an empty map is returned.
            val keys = createStringArrayList()
            // mutableMapOf gives a LinkedHashMap, so the rebuilt entries keep the order in which
            // the keys were written.
            val map = mutableMapOf<String, ArrayList<SaveBean>>()
            keys?.forEach {
                val value: ArrayList<SaveBean> = arrayListOf()
                // readList appends into the fresh list; each element was written with writeValue,
                // which records the class name, so the SaveBean class loader is passed to resolve
                // it. Example: keys ["a","b"] followed by lists of 2 and 0 beans rebuild as a with
                // 2 beans and b with an empty list.
                readList(value,SaveBean::class.java.classLoader)
                map[it] = value
            }
            map
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The keys are taken once so that the key list and the value lists written after it
            // follow the same order.
            val keys = map?.keys?.toList()
            writeStringList(keys)
            keys?.forEach {
                // Exactly one list must follow per key, in key order, because the reader consumes
                // one list per key with no separator or check.
                map?.get(it)?.let{value->
                    writeList(value)
                }
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild the bean from a Parcel; newArray supports typed array
     * creation.
     */
    companion object CREATOR : Parcelable.Creator<SaveCreateSceneBean> {
        override fun createFromParcel(parcel: Parcel): SaveCreateSceneBean {
            return SaveCreateSceneBean(parcel)
        }

        override fun newArray(size: Int): Array<SaveCreateSceneBean?> {
            return arrayOfNulls(size)
        }
    }

    /*
      用来缓存部分生成子场景数据
       */
    class SaveBean(
        var date: Long,
        var upDataDate: Long,
        var agentId: String?,
        var novelId: String? = null,
        var sceneType: Int = -1,
        var preparePlay: PreparePlay? = null,
        var restartBean: RestartBean? = null,
        var sceneBg:String?=null,
        var originData: OriginData? = null,
    ) : Parcelable {
        /**
         * Reads in the exact order writeToParcel writes: two longs, two strings, the scene type,
         * two Parcelables, the background string, then originData. Reordering either side shifts
         * every later value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString(),
            parcel.readInt(),
            parcel.readParcelable(PreparePlay::class.java.classLoader),
            parcel.readParcelable(RestartBean::class.java.classLoader),
            parcel.readString()
            ,
            parcel.readParcelable(OriginData::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeLong(date)
                writeLong(upDataDate)
                writeString(agentId)
                writeString(novelId)
                writeInt(sceneType)
                // writeParcelable stores the class name before the object, or a null marker, so
                // null nested objects round-trip as null.
                writeParcelable(preparePlay, flags)
                writeParcelable(restartBean, flags)
                writeString(sceneBg)
                // originData is last in the layout, so a new field added to both sides after it
                // leaves the earlier offsets unchanged.
                writeParcelable(originData,flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SaveBean> {
            override fun createFromParcel(parcel: Parcel): SaveBean {
                return SaveBean(parcel)
            }

            override fun newArray(size: Int): Array<SaveBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Groups the current page index, default 0, with three optional nested objects that are
         * written and read in one fixed order.
         */
        class OriginData(
            var currentPage: Int = 0,
            var originOne: OriginOne?,
            var originTwo: OriginTwo?,
            var originThree: OriginThree?,
        ) : Parcelable {
            /**
             * The int comes first, then the three nested objects in the order one, two, three,
             * matching writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readParcelable(OriginOne::class.java.classLoader),
                parcel.readParcelable(OriginTwo::class.java.classLoader),
                parcel.readParcelable(OriginThree::class.java.classLoader)
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(currentPage)
                parcel.writeParcelable(originOne, flags)
                parcel.writeParcelable(originTwo, flags)
                parcel.writeParcelable(originThree, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<OriginData> {
                override fun createFromParcel(parcel: Parcel): OriginData {
                    return OriginData(parcel)
                }

                override fun newArray(size: Int): Array<OriginData?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * currentFeedPosition defaults to -1. feed is written as a typed list, so after a
             * round trip it is an ArrayList.
             */
            class OriginOne(
                var cover: String?,
                var coverLong: String?,
                var currentFeedPosition: Int = -1,
                var currentFeed: String?,
                var feed: List<FeedBack>?,
                var title: String?
            ) : Parcelable {
                /**
                 * createTypedArrayList takes FeedBack.CREATOR directly because writeTypedList
                 * stores no class names. Every element must therefore be a FeedBack, and a null
                 * feed is written as -1 and read back as null.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.createTypedArrayList(FeedBack.CREATOR),
                    parcel.readString()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(cover)
                    parcel.writeString(coverLong)
                    parcel.writeInt(currentFeedPosition)
                    parcel.writeString(currentFeed)
                    // The typed list sits between currentFeed and title, and the constructor reads
                    // it at that same position.
                    parcel.writeTypedList(feed)
                    parcel.writeString(title)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<OriginOne> {
                    override fun createFromParcel(parcel: Parcel): OriginOne {
                        return OriginOne(parcel)
                    }

                    override fun newArray(size: Int): Array<OriginOne?> {
                        return arrayOfNulls(size)
                    }
                }

            }

            /**
             * Carries one nullable string, so its whole Parcel layout is that single string.
             */
            class OriginTwo(
                var settingStr: String?,
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readString()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(settingStr)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<OriginTwo> {
                    override fun createFromParcel(parcel: Parcel): OriginTwo {
                        return OriginTwo(parcel)
                    }

                    override fun newArray(size: Int): Array<OriginTwo?> {
                        return arrayOfNulls(size)
                    }
                }

            }

            /**
             * Eleven nullable strings stored back to back, with no count or tag between them.
             */
            class OriginThree(
                var nameOne: String?,
                var desOne: String?,
                var settingOne: String?,
                var nameTwo: String?,
                var sexTwo: String?,
                var contactTwo: String?,
                var desTwo: String?,
                var nameThree: String?,
                var sexThree: String?,
                var contactThree: String?,
                var desThree: String?,
            ) : Parcelable {
                /**
                 * The read order must stay identical to the write order below. Swapping two lines
                 * would silently exchange their values rather than fail.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                /**
                 * Written in declaration order: the "One" fields, then the "Two" fields, then the
                 * "Three" fields.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(nameOne)
                    parcel.writeString(desOne)
                    parcel.writeString(settingOne)
                    parcel.writeString(nameTwo)
                    parcel.writeString(sexTwo)
                    parcel.writeString(contactTwo)
                    parcel.writeString(desTwo)
                    parcel.writeString(nameThree)
                    parcel.writeString(sexThree)
                    parcel.writeString(contactThree)
                    parcel.writeString(desThree)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<OriginThree> {
                    /**
                     * Delegates to the Parcel constructor, which expects exactly eleven strings.
                     */
                    override fun createFromParcel(parcel: Parcel): OriginThree {
                        return OriginThree(parcel)
                    }

                    override fun newArray(size: Int): Array<OriginThree?> {
                        return arrayOfNulls(size)
                    }
                }

            }
        }
    }
}
