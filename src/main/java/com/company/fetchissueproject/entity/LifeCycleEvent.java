/*
 * Maps a life-cycle event row to a Jmix/JPA entity. The row holds an integer type code, an
 * optional lazy link to a DocVersion, notes, a creation timestamp, a UUID id and an
 * optimistic-lock version. Each public getter and setter goes through a protected
 * _persistence_get_/_persistence_set_ accessor. That accessor first checks the attribute against
 * the current EclipseLink fetch group and reports changes to the EclipseLink property-change
 * listener; the public setter then fires Jmix listeners with the old and new values. The
 * DocVersion reference is kept in step with a value holder, and the nested JmixEntityEntry gives
 * Jmix the id and version.
 */
package com.company.fetchissueproject.entity;

import com.company.fetchissueproject.core.LifeCycleEventType;

import io.jmix.core.DeletePolicy;
import io.jmix.core.EntityEntry;
import io.jmix.core.entity.BaseEntityEntry;
import io.jmix.core.entity.EntityEntryHasUuid;
import io.jmix.core.entity.EntityEntryVersioned;
import io.jmix.core.entity.JmixEntityEntryEnhanced;
import io.jmix.core.entity.JmixSettersEnhanced;
import io.jmix.core.entity.annotation.JmixGeneratedValue;
import io.jmix.core.entity.annotation.OnDeleteInverse;
import io.jmix.core.impl.EntityInternals;
import io.jmix.core.metamodel.annotation.JmixEntity;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.LocalDateTime;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;
import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;

/**
 * The index on LCE_DOV_ID backs lookups of events by their document version, and
 * FIP_LifeCycleEvent is the entity name that JPQL queries use.
 */
@JmixEntity
@Table(name = "FIP_LIFE_CYCLE_EVENT", indexes = {
        @Index(name = "IDX_FIP_LIFE_CYCLE_EVENT_LCE_DOV", columnList = "LCE_DOV_ID")
})
@Entity(name = "FIP_LifeCycleEvent")
public class LifeCycleEvent implements Cloneable, PersistenceWeaved, PersistenceEntity, PersistenceObject,
        FetchGroupTracker, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, ChangeTracker,
        PersistenceWeavedChangeTracking, PersistenceWeavedRest, io.jmix.core.Entity, JmixEntityEntryEnhanced,
        JmixSettersEnhanced {

    // Stores the LifeCycleEventType as its integer id rather than the enum, and is required both
    // by the column and by bean validation.
    @Column(name = "LCE_TYPE", nullable = false)
    @NotNull
    private Integer lceType;

    // The UUID is generated by Jmix rather than the database, so a new instance can have an id
    // before it is persisted.
    @JmixGeneratedValue
    @Column(name = "ID", nullable = false)
    @Id
    private UUID id;

    // JPA increments this on each update and rejects an update whose version no longer matches the
    // row, which gives optimistic locking.
    @Column(name = "VERSION", nullable = false)
    @Version
    private Integer version;

    public LifeCycleEventType getLceType() {
        // Reads the stored integer through the fetch-checked accessor and turns it into the enum
        // with fromId; a null code gives a null type.
        return _persistence_get_lceType() == null ? null : LifeCycleEventType.fromId(_persistence_get_lceType());
    }

    public void setLceType(LifeCycleEventType lceType) {
        // The old enum value is read before storing, and the new value is read back through the
        // getter, so listeners get exactly what was stored before and after.
        LifeCycleEventType oldLceType = getLceType();
        _persistence_set_lceType(lceType == null ? null : lceType.getId());
        EntityInternals.fireListeners(this, "lceType", oldLceType, getLceType());
    }

    // With CASCADE on the inverse side, deleting the referenced DocVersion also deletes its
    // events; LAZY means the DocVersion is loaded through the value holder on first access.
    @OnDeleteInverse(DeletePolicy.CASCADE)
    @JoinColumn(name = "LCE_DOV_ID")
    @ManyToOne(fetch = FetchType.LAZY)
    private DocVersion lceDov;

    public DocVersion getLceDov() {
        return _persistence_get_lceDov();
    }

    public void setLceDov(DocVersion lceDov) {
        DocVersion oldLceDov = getLceDov();
        _persistence_set_lceDov(lceDov);
        EntityInternals.fireListeners(this, "lceDov", oldLceDov, getLceDov());
    }

    // Optional free text, limited to 250 characters by the column definition.
    @Column(name = "LCE_NOTES", length = 250)
    private String lceNotes;

    public String getLceNotes() {
        return _persistence_get_lceNotes();
    }

    public void setLceNotes(String lceNotes) {
        String oldLceNotes = getLceNotes();
        _persistence_set_lceNotes(lceNotes);
        EntityInternals.fireListeners(this, "lceNotes", oldLceNotes, getLceNotes());
    }

    // Required; both the column and bean validation reject a null value.
    @Column(name = "LCE_CREATION_DATE", nullable = false)
    @NotNull
    private LocalDateTime lceCreationDate;

    public LocalDateTime getLceCreationDate() {
        return _persistence_get_lceCreationDate();
    }

    public void setLceCreationDate(LocalDateTime lceCreationDate) {
        LocalDateTime oldLceCreationDate = getLceCreationDate();
        _persistence_set_lceCreationDate(lceCreationDate);
        EntityInternals.fireListeners(this, "lceCreationDate", oldLceCreationDate, getLceCreationDate());
    }

    public UUID getId() {
        return _persistence_get_id();
    }

    public void setId(UUID id) {
        UUID oldId = getId();
        _persistence_set_id(id);
        EntityInternals.fireListeners(this, "id", oldId, getId());
    }

    public Integer getVersion() {
        return _persistence_get_version();
    }

    public void setVersion(Integer version) {
        Integer oldVersion = getVersion();
        _persistence_set_version(version);
        EntityInternals.fireListeners(this, "version", oldVersion, getVersion());
    }

    static final long serialVersionUID = -4152577007213662653L;
    // EclipseLink's cached primary key object, kept apart from the id field and cleared when a
    // clone is prepared.
    protected transient Object _persistence_primaryKey;
    protected transient CacheKey _persistence_cacheKey;
    // Value holder for lceDov; it is marked @Transient so it is not mapped as a column.
    @Transient
    @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_lceDov_vh;
    protected transient PropertyChangeListener _persistence_listener;
    @Transient
    @XmlTransient
    protected FetchGroup _persistence_fetchGroup;
    protected transient boolean _persistence_shouldRefreshFetchGroup;
    protected transient Session _persistence_session;
    protected transient List _persistence_relationshipInfo;
    protected transient Link _persistence_href;
    protected transient ItemLinks _persistence_links;

    // The value holder is cloned so the copy and the source do not share lazy-load state;
    // listener, fetch group, session and cached key are cleared so the copy is not tied to the
    // source's tracking.
    public Object _persistence_post_clone() {
        if (this._persistence_lceDov_vh != null) {
            this._persistence_lceDov_vh = (WeavedAttributeValueHolderInterface)this._persistence_lceDov_vh.clone();
        }

        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        return this;
    }

    // Uses Object.clone, which works because the class is Cloneable; any throwable is rethrown
    // unchanged through sneakyThrow.
    public Object _persistence_shallow_clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Object _persistence_getId() {
        return this._persistence_primaryKey;
    }

    public void _persistence_setId(Object id) {
        this._persistence_primaryKey = id;
    }

    public CacheKey _persistence_getCacheKey() {
        return this._persistence_cacheKey;
    }

    public void _persistence_setCacheKey(CacheKey key) {
        this._persistence_cacheKey = key;
    }

    // Ignores its argument and always returns a new, empty instance.
    public Object _persistence_new(PersistenceObject pobj) {
        return new LifeCycleEvent();
    }

    // Reads the raw field for the named attribute with no fetch check and no value-holder sync, so
    // lceDov can be null even when its holder has a value; an unknown name gives null.
    public Object _persistence_get(String attributeName) {
        return attributeName == "lceType" ? this.lceType : (attributeName == "lceDov" ? this.lceDov : (attributeName == "lceNotes" ? this.lceNotes : (attributeName == "lceCreationDate" ? this.lceCreationDate : (attributeName == "id" ? this.id : (attributeName == "version" ? this.version : null)))));
    }

    // Writes raw fields with casts and fires no listeners; an unknown name is ignored, and a value
    // of the wrong type throws ClassCastException.
    public void _persistence_set(String attributeName, Object value) {
        if (attributeName == "lceType") {
            this.lceType = (Integer)value;
        } else if (attributeName == "lceDov") {
            this.lceDov = (DocVersion)value;
        } else if (attributeName == "lceNotes") {
            this.lceNotes = (String)value;
        } else if (attributeName == "lceCreationDate") {
            this.lceCreationDate = (LocalDateTime)value;
        } else if (attributeName == "id") {
            this.id = (UUID)value;
        } else if (attributeName == "version") {
            this.version = (Integer)value;
        }

    }
    protected Integer _persistence_get_lceType() {
        this._persistence_checkFetched("lceType");
        return this.lceType;
    }

    // The change notice is sent before the assignment, so the listener still sees the old field
    // value; the other plain setters use the same order.
    protected void _persistence_set_lceType(Integer lceType) {
        this._persistence_checkFetchedForSet("lceType");
        this._persistence_propertyChange("lceType", this.lceType, lceType);
        this.lceType = lceType;
    }

    // Wraps the current field value the first time it is needed, and flags the holder as newly
    // created so the next _persistence_get_lceDov_vh aligns it with the property.
    protected void _persistence_initialize_lceDov_vh() {
        if (this._persistence_lceDov_vh == null) {
            this._persistence_lceDov_vh = new ValueHolder(this.lceDov);
            this._persistence_lceDov_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    // When the holder is new or tied to the property, the current value is read and, if it differs
    // by reference from the holder's value, written back through the setter, which updates both
    // the field and the holder.
    protected WeavedAttributeValueHolderInterface _persistence_get_lceDov_vh() {
        this._persistence_initialize_lceDov_vh();
        if (this._persistence_lceDov_vh.isCoordinatedWithProperty() || this._persistence_lceDov_vh.isNewlyWeavedValueHolder()) {
            DocVersion returnValue = this._persistence_get_lceDov();
            if (returnValue != this._persistence_lceDov_vh.getValue()) {
                this._persistence_set_lceDov(returnValue);
            }
        }

        return this._persistence_lceDov_vh;
    }

    // If the incoming holder is already instantiated, its value is pushed into the field via the
    // setter; otherwise the field is cleared, so the next get reads through the holder and loads
    // the value.
    protected void _persistence_set_lceDov_vh(WeavedAttributeValueHolderInterface value) {
        this._persistence_lceDov_vh = value;
        if (this._persistence_lceDov_vh.isInstantiated()) {
            Object returnValue = this._persistence_get_lceDov();
            if (returnValue != this._persistence_lceDov_vh.getValue()) {
                this._persistence_set_lceDov((DocVersion)this._persistence_lceDov_vh.getValue());
            }
        } else {
            this.lceDov = null;
        }

    }

    // The holder is always the source of truth: its value overwrites the field on every read.
    protected DocVersion _persistence_get_lceDov() {
        this._persistence_checkFetched("lceDov");
        this._persistence_initialize_lceDov_vh();
        this.lceDov = (DocVersion)this._persistence_lceDov_vh.getValue();
        return this.lceDov;
    }

    // The field is refreshed from the holder first, so the change notice carries the real old
    // value even when the field was stale; then the field and the holder both get the new value.
    protected void _persistence_set_lceDov(DocVersion lceDov) {
        this._persistence_checkFetchedForSet("lceDov");
        this._persistence_initialize_lceDov_vh();
        this.lceDov = (DocVersion)this._persistence_lceDov_vh.getValue();
        this._persistence_propertyChange("lceDov", this.lceDov, lceDov);
        this.lceDov = lceDov;
        this._persistence_lceDov_vh.setValue(lceDov);
    }

    protected String _persistence_get_lceNotes() {
        this._persistence_checkFetched("lceNotes");
        return this.lceNotes;
    }

    protected void _persistence_set_lceNotes(String lceNotes) {
        this._persistence_checkFetchedForSet("lceNotes");
        this._persistence_propertyChange("lceNotes", this.lceNotes, lceNotes);
        this.lceNotes = lceNotes;
    }

    protected LocalDateTime _persistence_get_lceCreationDate() {
        this._persistence_checkFetched("lceCreationDate");
        return this.lceCreationDate;
    }

    protected void _persistence_set_lceCreationDate(LocalDateTime lceCreationDate) {
        this._persistence_checkFetchedForSet("lceCreationDate");
        this._persistence_propertyChange("lceCreationDate", this.lceCreationDate, lceCreationDate);
        this.lceCreationDate = lceCreationDate;
    }

    protected UUID _persistence_get_id() {
        this._persistence_checkFetched("id");
        return this.id;
    }

    protected void _persistence_set_id(UUID id) {
        this._persistence_checkFetchedForSet("id");
        this._persistence_propertyChange("id", this.id, id);
        this.id = id;
    }

    protected Integer _persistence_get_version() {
        this._persistence_checkFetched("version");
        return this.version;
    }

    protected void _persistence_set_version(Integer version) {
        this._persistence_checkFetchedForSet("version");
        this._persistence_propertyChange("version", this.version, version);
        this.version = version;
    }

    public PropertyChangeListener _persistence_getPropertyChangeListener() {
        return this._persistence_listener;
    }

    public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
        this._persistence_listener = listener;
    }

    // Fires only when a listener is set and the values differ by reference; for example, passing
    // the same String instance to setLceNotes sends no event, but an equal, separate instance
    // does.
    public void _persistence_propertyChange(String property, Object oldValue, Object newValue) {
        if (this._persistence_listener != null && oldValue != newValue) {
            this._persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
        }

    }

    public Session _persistence_getSession() {
        return this._persistence_session;
    }

    public void _persistence_setSession(Session session) {
        this._persistence_session = session;
    }

    public FetchGroup _persistence_getFetchGroup() {
        return this._persistence_fetchGroup;
    }

    public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
        this._persistence_fetchGroup = fetchGroup;
    }

    public boolean _persistence_shouldRefreshFetchGroup() {
        return this._persistence_shouldRefreshFetchGroup;
    }

    public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
        this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
    }

    public void _persistence_resetFetchGroup() {
    }

    // A null fetch group means the whole entity was loaded, so every attribute counts as fetched.
    public boolean _persistence_isAttributeFetched(String attribute) {
        return this._persistence_fetchGroup == null || this._persistence_fetchGroup.containsAttributeInternal(attribute);
    }

    // Read path: an attribute missing from the fetch group is handed to
    // EntityManagerImpl.processUnfetchedAttribute before the field is returned.
    public void _persistence_checkFetched(String attribute) {
        if (!this._persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttribute(this, attribute);
        }

    }

    // Write path: the same check, handed to processUnfetchedAttributeForSet before the field is
    // assigned.
    public void _persistence_checkFetchedForSet(String attribute) {
        if (!this._persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
        }

    }

    // Relationship info, href and links are stored and returned as given, with no logic in this
    // class.
    public List _persistence_getRelationships() {
        return this._persistence_relationshipInfo;
    }

    public void _persistence_setRelationships(List relations) {
        this._persistence_relationshipInfo = relations;
    }

    public Link _persistence_getHref() {
        return this._persistence_href;
    }

    public void _persistence_setHref(Link link) {
        this._persistence_href = link;
    }

    public ItemLinks _persistence_getLinks() {
        return this._persistence_links;
    }

    public void _persistence_setLinks(ItemLinks itemLinks) {
        this._persistence_links = itemLinks;
    }

    // Not mapped and created on first use, so a freshly built instance holds no entry until Jmix
    // asks for one.
    @Transient
    private EntityEntry _jmixEntityEntry;

    // Builds the entry lazily and then reuses it, so later calls return the same object.
    @Override
    public EntityEntry __getEntityEntry() {
        if (_jmixEntityEntry == null) {
            _jmixEntityEntry = new JmixEntityEntry(this);
        }
        return _jmixEntityEntry;
    }

    // A shallow clone keeps a reference to the source's entry, whose source is the other object;
    // this builds an entry bound to this instance and copies the old entry's state into it.
    public void __copyEntityEntry() {
        BaseEntityEntry copy = new JmixEntityEntry(this);
        copy.copy(_jmixEntityEntry);
        _jmixEntityEntry = copy;
    }

    // Entity id, generated id and UUID all read and write the same id field, so setting any one of
    // them changes all three.
    public static class JmixEntityEntry extends BaseEntityEntry implements EntityEntryHasUuid, EntityEntryVersioned {
        @Override
        public Object getEntityId() {
            return ((LifeCycleEvent) getSource()).getId();
        }

        @Override
        public void setEntityId(Object entityId) {
            ((LifeCycleEvent) getSource()).setId((UUID) entityId);
        }

        @Override
        public Object getGeneratedIdOrNull() {
            return ((LifeCycleEvent) getSource()).getId();
        }

        @Override
        public void setGeneratedId(Object entityId) {
            ((LifeCycleEvent) getSource()).setId((UUID) entityId);
        }

        @Override
        public UUID getUuid() {
            return ((LifeCycleEvent) getSource()).getId();
        }

        @Override
        public void setUuid(UUID uuid) {
            ((LifeCycleEvent) getSource()).setId(uuid);
        }

        /**
         * The version is cast to Integer, so any other type throws ClassCastException.
         */
        @Override
        public void setVersion(Object version) {
            ((LifeCycleEvent) getSource()).setVersion((Integer) version);
        }

        @Override
        public Object getVersion() {
            return ((LifeCycleEvent) getSource()).getVersion();
        }

        public JmixEntityEntry(io.jmix.core.Entity entity) {
            super(entity);
        }
    }

    // Equality and hash code are delegated to EntityInternals, so they follow Jmix's entity rules
    // rather than comparing fields here.
    @Override
    public boolean equals(Object o) {
        return EntityInternals.equals(this, o);
    }

    @Override
    public int hashCode() {
        return EntityInternals.hashCode(this);
    }

    @Override
    public String toString() {
        return EntityInternals.toString(this);
    }

    // EntityInternals.beforeWriteObject runs with the id attribute before default serialization;
    // transient fields such as the session, listener and cache key are not written.
    private void writeObject(ObjectOutputStream out) throws IOException {
        EntityInternals.beforeWriteObject(this, out, "id");
        out.defaultWriteObject();
    }

    // Mirrors writeObject: the same EntityInternals step runs before default deserialization, so
    // the reads line up with the order of the writes.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        EntityInternals.beforeReadObject(this, in, "id");
        in.defaultReadObject();
    }

    // Rethrows any throwable unchanged without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
